/*
 * A row header is a plain Cell, with an id and data.
 */
package com.galrinix.milgrasp.Student.StudentResult.tableview.model;

public class RowHeader extends Cell {

    public RowHeader(String id, String data) {
        super(id, data);
    }

}
