/*
 * A column header is a plain Cell, with an id and data.
 */
package com.galrinix.milgrasp.Student.StudentResult.tableview.model;

public class ColumnHeader extends Cell {

    public ColumnHeader( String id, String data) {
        super(id, data);
    }

}
