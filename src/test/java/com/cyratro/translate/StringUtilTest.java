/*
 * Pins StringUtil's number spelling, Chinese detection and bracket stripping with fixed inputs.
 */
package com.cyratro.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that translating rests on, as StringUtil's comments state them. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

	@Test
	public void spellsNumbersDetectsChineseAndStripsBrackets() {
		assertEquals("十二", StringUtil.intToChinese(12));
		assertEquals("二十", StringUtil.intToChinese(20));
		// An inner zero becomes a single 零, as in 305, 1010 and 100010; 12 drops the leading 一
		// while 1010 keeps 一十.
		assertEquals("三百零五", StringUtil.intToChinese(305));
		assertEquals("一千零一十", StringUtil.intToChinese(1010));
		assertEquals("十万零一十", StringUtil.intToChinese(100010));
		// Integer.MAX_VALUE exercises the 亿 group.
		assertEquals("二十一亿四千七百四十八万三千六百四十七", StringUtil.intToChinese(2147483647));
		assertTrue(StringUtil.isChinese("a中"));
		assertFalse(StringUtil.isChinese(""));
		// Two characters go from each end, so a four-character input leaves "".
		assertEquals("cd", StringUtil.removeFirstAndLastTwoChars("abcdef"));
		assertEquals("", StringUtil.removeFirstAndLastTwoChars("abcd"));
	}
}
