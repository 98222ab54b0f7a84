package com.valbevan.loss.recipes.model;

/**
 * Gson bean of one recipe's details (servings, ingredients and steps) from the recipe server.
 */
public class ThreeBean {
    /**
     * Null when the response has no "data" object.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Stays 0 when the JSON omits it; the ingredients and steps strings stay null.
         */
        private int servingSize;
        private String ingredients;
        private String steps;

        public int getServingSize() {
            return servingSize;
        }

        public String getIngredients() {
            return ingredients;
        }

        public String getSteps() {
            return steps;
        }
    }
}
