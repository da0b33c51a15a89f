/*
 * Holds the intent extra keys the transport screens share, each key equal to its constant's own
 * name, so sender and receiver agree only by using the same constant. The staff keys come in one
 * set per role: resp_person with resp_personu and rpic, conductor with conductoru and cpic, and
 * nanny with nannyu and npic. The screens that fill these keys decide what each one holds.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.Common;

/** The extra keys the transport screens hand one another a route, sub route and its staff under. */
public class CommonTP {
    public static final String vehicle = "vehicle";
    public static final String routeid = "routeid";
    public static final String subrouteid = "subrouteid";
    public static final String routetype = "routetype";
    public static final String subroutedatalist = "subroutedatalist";
    public static final String resp_person = "resp_person";
    public static final String conductor = "conductor";
    public static final String nanny = "nanny";
    public static final String resp_personu = "resp_personu";
    public static final String conductoru = "conductoru";
    public static final String nannyu = "nannyu";
    public static final String rpic = "rpic";
    public static final String cpic = "cpic";
    public static final String npic = "npic";
}
