/*
 * A plain holder for one person shown as a card on the exeat/reporting form. All fields are set
 * once in a constructor and only read afterwards; there are no setters.
 */
package com.galrinix.milgrasp.Admin.AdminExeat;

/**
 * A person card of the exeat/reporting form: a parent (father, mother, guardian, second guardian) of the
 * student, or a stored visitor, who then also has the id of the visitor record.
 */
public class AdminExeatTwoStepRelationModel {

    /**
     * Stays null when the four-argument constructor is used, as it is for parents; only the
     * five-argument constructor sets it.
     */
    private String id;
    private String name;
    private String relation;
    private String pic;
    private String mobile;

    public AdminExeatTwoStepRelationModel(String name, String relation, String pic, String mobile) {
        this.name = name;
        this.relation = relation;
        this.pic = pic;
        this.mobile = mobile;
    }

    /**
     * Assigns the shared fields through the other constructor first, then adds the id, so both
     * forms set name, relation, pic and mobile identically.
     */
    public AdminExeatTwoStepRelationModel(String id, String name, String relation, String pic, String mobile) {
        this(name, relation, pic, mobile);
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }

    public String getPic() {
        return pic;
    }

    public String getMobile() {
        return mobile;
    }
}
