package com.galrinix.milgrasp.CropImage;

/**
 * The other drawer entry of picture cropping: the same screen.
 */
public class CropImage4 extends CropImage {
}
