/*
 * Immutable id and text pair; toString returns the text, so anything that prints a Cell shows what
 * the table displays rather than the id.
 */
package com.galrinix.milgrasp.Student.StudentResult.tableview.model;

/** One cell (or header) of the result table: its id and the text shown. */
public class Cell {
    private final String id;
    private final String data;

    public Cell(String id, String data) {
        this.id = id;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return data;
    }
}
