package com.valbevan.loss.recipes;

/**
 * Ids of the binding variables, as the data-binding compiler would generate them.
 */
public class BR {
    /**
     * These ids must match setVariable in the binding classes and convertBrIdToString. 0 stands
     * for every variable.
     */
    public static final int _all = 0;

    public static final int onClickListener = 1;
}
