/*
 * Holds a name and a class value; both are given to the constructor and can be read or replaced
 * through getters and setters, with the class_c field declared after the methods.
 */
package com.galrinix.milgrasp.Admin.Admin_Certificate;

class Student_model_ac {
    String name;

    public Student_model_ac(String name,String class_c) {
        this.name = name;
        this.class_c = class_c;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClass_c() {
        return class_c;
    }

    public void setClass_c(String class_c) {
        this.class_c = class_c;
    }

    String class_c;

}
