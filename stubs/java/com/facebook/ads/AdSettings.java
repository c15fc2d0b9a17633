// Stand-in for the Facebook Audience Network SDK: AdSettings (keeps the data processing options).
package com.facebook.ads;

public class AdSettings {
    public static String[] dataProcessingOptions = new String[0];

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options == null ? new String[0] : options.clone();
    }
}
