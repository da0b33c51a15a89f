/*
 * Callback for CommonFeature: getFeature's arrays, or one availability check result.
 */
package com.galrinix.milgrasp.Features;

public interface CommonFeatureResponseListener {
    public void onFeturesLoaded(Boolean isAvailable, String[] featurelist,String[] featureLinklist,String[] featureIconlist);
    public void isfeatureAvailable(Boolean isAvailable);
}
