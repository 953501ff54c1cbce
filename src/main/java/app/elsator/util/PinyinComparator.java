/*
 * Orders PinyinBean items by the pinyin of their first character, and puts every "#" item after
 * all others; two "#" items compare as equal.
 */
package app.elsator.util;

import app.elsator.model.javabean.PinyinBean;

import com.sylarix.androidframe.customView.alphabeticalList.PinyinUtils;

import java.util.Comparator;

/**
 * 用来根据拼音的字母顺序排序的类
 */
public class PinyinComparator implements Comparator<PinyinBean> {

	@Override
	public int compare(PinyinBean o1, PinyinBean o2) {
		if (o1.getFirstCharacter().equals("#") && o2.getFirstCharacter().equals("#")) {
			return 0;
		} else if (o2.getFirstCharacter().equals("#")) {
			return -1;
		} else if (o1.getFirstCharacter().equals("#")) {
			return 1;
		} else {
			// Compares the pinyin strings lexicographically.
			return PinyinUtils.getPinyin(o1.getFirstCharacter()).compareTo(
					PinyinUtils.getPinyin(o2.getFirstCharacter()));
		}
	}

}
