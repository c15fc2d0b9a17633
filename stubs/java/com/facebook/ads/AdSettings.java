// Stand-in for the Facebook Audience Network SDK: AdSettings (the data processing options are not kept).
package com.facebook.ads;

public class AdSettings {
    public static void setDataProcessingOptions(String[] options) {
    }
}
