/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.galrinix.milgrasp;

public class SwipeDeleteRecyclerView {
}
