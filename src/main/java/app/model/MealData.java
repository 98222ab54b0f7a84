/*
 * Static recipe catalogue held in three enums linked by ids. MealCategory defines the two
 * top-level groups with ids -1 and -2. MealRecipe lists each recipe with its group as parentId,
 * along with calories, time and a favourites figure. MealRequirement gives each recipe its
 * servings and ingredient and step texts, with id and parentId both equal to the recipe's id.
 * Name, photo, need and step fields hold Android resource ids from R, which callers resolve
 * against the app resources.
 */
package app.model;

import com.valbevan.loss.recipes.R;

public class MealData {

    /**
     * Top-level groups; MealRecipe.parentId refers to these ids (-1 breakfast, -2 lunch), and
     * dataType and sort are 0 for both.
     */
    public enum MealCategory {
        breakfast(-1, R.string.breakfast, R.drawable.breakfast,0,0),
        lunch(-2, R.string.lunch, R.drawable.lunch,0,0);

        private final int name;
        private final int photoUrl;
        private final int dataType;
        private final int sort;
        private final long id;
        /**
         * Arguments follow the column order id, name, photoUrl, dataType, sort used in the
         * constant list above.
         */
        MealCategory(long id, int name, int photoUrl,int dataType,int sort) {
            this.id = id;
            this.name = name;
            this.photoUrl = photoUrl;
            this.dataType = dataType;
            this.sort = sort;
        }

        public int getDataType() {
            return dataType;
        }

        public long getId() {
            return id;
        }

        public int getName() {
            return name;
        }

        public int getPhotoUrl() {
            return photoUrl;
        }

        public int getSort() {
            return sort;
        }

    }

    /**
     * Per-recipe preparation data; id and parentId both equal the id of the same-named MealRecipe,
     * for example lunch19 is -213 in both enums.
     */
    public enum MealRequirement {
        breakfast1(-100, -100, 1, R.string.breakfast_1_need,R.string.breakfast_1_steps),
        breakfast2(-101, -101, 1, R.string.breakfast_2_need,R.string.breakfast_2_steps),
        breakfast3(-102, -102, 1, R.string.breakfast_3_need,R.string.breakfast_3_steps),
        breakfast4(-103, -103, 16, R.string.breakfast_4_need,R.string.breakfast_4_steps),
        breakfast5(-104, -104, 1, R.string.breakfast_5_need,R.string.breakfast_5_steps),
        breakfast6(-105, -105, 1, R.string.breakfast_6_need,R.string.breakfast_6_steps),
        breakfast10(-106, -106, 4, R.string.breakfast_10_need,R.string.breakfast_10_steps),
        breakfast11(-107, -107, 4, R.string.breakfast_11_need,R.string.breakfast_11_steps),
        breakfast12(-108, -108, 6, R.string.breakfast_12_need,R.string.breakfast_12_steps),
        breakfast13(-109, -109, 1, R.string.breakfast_13_need,R.string.breakfast_13_steps),
        breakfast14(-110, -110, 1, R.string.breakfast_14_need,R.string.breakfast_14_steps),
        breakfast15(-111, -111, 6, R.string.breakfast_15_need,R.string.breakfast_15_steps),
        breakfast18(-112, -112, 1, R.string.breakfast_18_need,R.string.breakfast_18_steps),
        breakfast20(-113, -113, 1, R.string.breakfast_20_need,R.string.breakfast_20_steps),

        lunch4(-200, -200, 4, R.string.lunch_4_need,R.string.lunch_4_steps),
        lunch5(-201, -201, 8, R.string.lunch_5_need,R.string.lunch_5_steps),
        lunch7(-202, -202, 4, R.string.lunch_7_need,R.string.lunch_7_steps),
        lunch9(-203, -203, 4, R.string.lunch_9_need,R.string.lunch_9_steps),
        lunch10(-204, -204, 5, R.string.lunch_10_need,R.string.lunch_10_steps),
        lunch11(-205, -205, 4, R.string.lunch_11_need,R.string.lunch_11_steps),
        lunch12(-206, -206, 2, R.string.lunch_12_need,R.string.lunch_12_steps),
        lunch13(-207, -207, 4, R.string.lunch_13_need,R.string.lunch_13_steps),
        lunch14(-208, -208, 4, R.string.lunch_14_need,R.string.lunch_14_steps),
        lunch15(-209, -209, 3, R.string.lunch_15_need,R.string.lunch_15_steps),
        lunch16(-210, -210, 5, R.string.lunch_16_need,R.string.lunch_16_steps),
        lunch17(-211, -211, 6, R.string.lunch_17_need,R.string.lunch_17_steps),
        lunch18(-212, -212, 6, R.string.lunch_18_need,R.string.lunch_18_steps),
        lunch19(-213, -213, 20, R.string.lunch_19_need,R.string.lunch_19_steps);

        private final long id;
        private final long parentId;
        /**
         * Whole-number servings; the listed constants range from 1 to 20, as in lunch19.
         */
        private final int servingSize;
        private final int need; //string resource listing what the recipe needs
        /**
         * String resource id holding the preparation steps.
         */
        private final int steps;
        /**
         * Arguments follow the column order id, parentId, servingSize, need, steps used in the
         * constant list above.
         */
        MealRequirement(long id, long parentId,int servingSize, int need,int steps) {
            this.id = id;
            this.parentId = parentId;
            this.servingSize = servingSize;
            this.need = need;
            this.steps = steps;
        }
        public long getId() {
            return id;
        }

        public int getNeed() {
            return need;
        }

        public long getParentId() {
            return parentId;
        }

        public int getServingSize() {
            return servingSize;
        }

        public int getSteps() {
            return steps;
        }

        /**
         * Returns the first constant whose parentId matches, or null. Because parentId equals id
         * here, passing a recipe id such as -103 returns breakfast4.
         */
        public static MealRequirement getEnum(long parentId) {
            for (MealRequirement o : values()) {
                if (o.parentId == parentId) {
                    return o;
                }
            }
            return null;
        }

    }

    /**
     * Breakfast ids run consecutively from -100 to -113 and lunch ids from -200 to -213. The
     * number in a constant's name is not its offset, for example breakfast10 is -106.
     */
    public enum MealRecipe {
        breakfast1(-100, -1, R.string.breakfast_1_name, R.drawable.breakfast_1_d, 296.2,"10mins",836,0),
        breakfast2(-101, -1, R.string.breakfast_2_name, R.drawable.breakfast_2_d, 360.3,"10mins",909,0),
        breakfast3(-102, -1, R.string.breakfast_3_name, R.drawable.breakfast_3_d, 317.7,"8hrs",726,0),
        breakfast4(-103, -1, R.string.breakfast_4_name, R.drawable.breakfast_4_d, 260.1,"1hr 15mins",307,0),
        breakfast5(-104, -1, R.string.breakfast_5_name, R.drawable.breakfast_5_d, 351.8,"10mins",108,0),
        breakfast6(-105, -1, R.string.breakfast_6_name, R.drawable.breakfast_6_d, 339.2,"10mins",643,0),
        breakfast10(-106, -1, R.string.breakfast_10_name, R.drawable.breakfast_10_d, 303.6,"45mins",579,0),
        breakfast11(-107, -1, R.string.breakfast_11_name, R.drawable.breakfast_11_d, 285.3,"25mins",1003,0),
        breakfast12(-108, -1, R.string.breakfast_12_name, R.drawable.breakfast_12_d, 235.4,"60mins",810,0),
        breakfast13(-109, -1, R.string.breakfast_13_name, R.drawable.breakfast_13_d, 124.4,"20mins",1208,0),
        breakfast14(-110, -1, R.string.breakfast_14_name, R.drawable.breakfast_14_d, 402.3,"5mins",231,0),
        breakfast15(-111, -1, R.string.breakfast_15_name, R.drawable.breakfast_15_d, 311.2,"60mins",576,0),
        breakfast18(-112, -1, R.string.breakfast_18_name, R.drawable.breakfast_18_d, 207.6,"10mins",198,0),
        breakfast20(-113, -1, R.string.breakfast_20_name, R.drawable.breakfast_20_d, 272.5,"5mins",487,0),

        lunch4(-200, -2, R.string.lunch_4_name, R.drawable.lunch_4_d, 288.3,"30mins",1347,0),
        lunch5(-201, -2, R.string.lunch_5_name, R.drawable.lunch_5_d, 267.6,"35mins",1159,0),
        lunch7(-202, -2, R.string.lunch_7_name, R.drawable.lunch_7_d, 625.5,"1hr 15min",739,0),
        lunch9(-203, -2, R.string.lunch_9_name, R.drawable.lunch_9_d, 378.1,"49mins",534,0),
        lunch10(-204, -2, R.string.lunch_10_name, R.drawable.lunch_10_d, 696.8,"50mins",624,0),
        lunch11(-205, -2, R.string.lunch_11_name, R.drawable.lunch_11_d, 350.2,"1hr 15mins",201,0),
        lunch12(-206, -2, R.string.lunch_12_name, R.drawable.lunch_12_d, 613.5,"4mins",368,0),
        lunch13(-207, -2, R.string.lunch_13_name, R.drawable.lunch_13_d, 293.3,"39mins",134,0),
        lunch14(-208, -2, R.string.lunch_14_name, R.drawable.lunch_14_d, 458.4,"20mins",887,0),
        lunch15(-209, -2, R.string.lunch_15_name, R.drawable.lunch_15_d, 509.6,"30mins",657,0),
        lunch16(-210, -2, R.string.lunch_16_name, R.drawable.lunch_16_d, 445.3,"15mins",385,0),
        lunch17(-211, -2, R.string.lunch_17_name, R.drawable.lunch_17_d, 343.4,"40mins",486,0),
        lunch18(-212, -2, R.string.lunch_18_name, R.drawable.lunch_18_d, 276.6,"30mins",948,0),
        lunch19(-213, -2, R.string.lunch_19_name, R.drawable.lunch_19_d, 102.5,"15mins",122,0);
        private final int dataType;//0,301,302,303,304,305
        /**
         * Integer favourites figure per recipe, for example 836 for breakfast1.
         */
        private final int favorites;
        /**
         * Calories as a double with one decimal place, for example 296.2.
         */
        private final double calories;
        /**
         * Free-text duration shown as written and never parsed, so formats vary, for example
         * "10mins" and "1hr 15mins".
         */
        private final String time;
        private final int name;
        private final int photoUrl;
        private final long id;
        private final long parentId;
        /**
         * Arguments follow the column order id, parentId, name, photoUrl, calories, time,
         * favorites, dataType used in the constants, which differs from the field declaration
         * order.
         */
        MealRecipe(long id, long parentId, int name, int photoUrl, double calories, String time, int favorites, int dataType) {
            this.id = id;
            this.parentId = parentId;
            this.name = name;
            this.photoUrl = photoUrl;
            this.calories = calories;
            this.time = time;
            this.favorites = favorites;
            this.dataType = dataType;
        }


        public double getCalories() {
            return calories;
        }

        public int getDataType() {
            return dataType;
        }

        public int getFavorites() {
            return favorites;
        }

        public long getId() {
            return id;
        }

        public int getName() {
            return name;
        }

        public long getParentId() {
            return parentId;
        }

        public int getPhotoUrl() {
            return photoUrl;
        }

        public String getTime() {
            return time;
        }

    }


}
