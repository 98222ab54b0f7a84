/*
 * Orders recipe entries by name initials or by their sort field. Each method sorts the given list
 * in place and returns it.
 */
package app.util;

import com.valbevan.loss.recipes.model.DaoOneBean;
import com.valbevan.loss.recipes.model.DaoTwoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecipeSorter {

    public static List<DaoTwoBean> sortTwoByName(List<DaoTwoBean> daoTwoBeans) {
        // 判断集合是否为空
        if (daoTwoBeans.isEmpty()) {
            return new ArrayList<>();
        }
        // 对集合进行排序
        Collections.sort(daoTwoBeans, (o1, o2) -> {
            // Names are compared by their pinyin initials, so initials "ab" sort before "b".
            // Collections.sort is stable, so equal initials keep their input order.
            String pinyin1 = PinyinUtil.getPinyinInitials(o1.getName());
            String pinyin2 = PinyinUtil.getPinyinInitials(o2.getName());
            return pinyin1.compareTo(pinyin2);
        });
        return daoTwoBeans;
    }

    /**
     * Descending by sort: values 5, 2, 9 come out as 9, 5, 2.
     */
    public static List<DaoOneBean> sortOneBySort(List<DaoOneBean> daoOneBeans) {
        // 判断集合是否为空
        if (daoOneBeans.isEmpty()) {
            return new ArrayList<>();
        }
        // 对集合进行排序
        Collections.sort(daoOneBeans, (o1, o2) -> Integer.compare(o2.getSort(), o1.getSort()));
        return daoOneBeans;
    }

    public static List<DaoTwoBean> sortTwoBySort(List<DaoTwoBean> daoTwoBeans) {
        // 判断集合是否为空
        if (daoTwoBeans.isEmpty()) {
            return new ArrayList<>();
        }
        // 对集合进行排序
        Collections.sort(daoTwoBeans, (o1, o2) -> Integer.compare(o2.getSort(), o1.getSort()));
        return daoTwoBeans;
    }
}
