/*
 * Empty public class with no fields or methods, so it holds no behavior.
 */
package com.galrinix.milgrasp.Student.Common;

public class CommonApisStudent {

}
