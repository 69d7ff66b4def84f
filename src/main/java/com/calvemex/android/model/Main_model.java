package com.calvemex.android.model;

import java.util.HashMap;
import java.util.Map;

/** Data shared between the home screen and the second-level pages. */
public class Main_model {

    /** Decrypted second-level page JSON by class id, filled when a page is first loaded. */
    public static Map<Integer, String> Second_Info = new HashMap<>();
}
