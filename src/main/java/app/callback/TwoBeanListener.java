/*
 * Told when a DaoTwoBean is added or removed; registered through ListenerHub.
 */
package app.callback;

import com.valbevan.loss.recipes.model.DaoTwoBean;

public interface TwoBeanListener {

    void onTwoBeanAdded(DaoTwoBean twoBean);

    void onTwoBeanRemoved(DaoTwoBean twoBean);
}
