/*
 * Static string helpers: trimming, a Chinese-character test, the current clock time, and spelling
 * non-negative ints in Chinese numerals. intToChinese recurses over 万/亿 groups and over the last
 * three digits of four-digit numbers. It builds each group from getChinese for digits and
 * getUnitChinese for 十/百/千.
 */
package com.cyratro.translate;

import android.text.SpannableStringBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 
 * 字符串处理工具类 
 *
 */
public class StringUtil {

	/**
	 * Drops two characters from each end, e.g. "abcdef" gives "cd"; input of four or fewer
	 * characters gives "" since nothing would be left.
	 */
	public static String removeFirstAndLastTwoChars(String input) {
        if (input.length() <= 4) {
            return "";
        } else {
            return input.substring(2, input.length() - 2);
        }
    }
	
	/**
	 * True as soon as any one character lies in U+4E00 to U+9FA5, so "abc中" is true; an empty
	 * string is false.
	 */
	public static boolean isChinese (String strName) { 
		char[] ch = strName.toCharArray(); 
		boolean isChinese = false; 
		for (int i = 0; i < ch.length; i++) { 
			char c = ch[i]; 
			if ((c >= 0x4e00)&&(c <= 0x9fa5)) 
			{ 
				isChinese = true; 
				break; 
			} 
		} 
		return isChinese; 
	} 

    private static boolean isChineseCharacter(char ch) {
        // 检查字符是否是中文汉字
        return String.valueOf(ch).matches("[\\u4E00-\\u9FA5]");
    }
    
    /**
     * Hours in 24-hour form and minutes, in the device's default time zone, e.g. "14:05".
     */
    public static String getTime() {
        // 获取当前日期时间
        Date currentDate = new Date();

        // 创建一个 SimpleDateFormat 对象，指定要格式化的模式
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");

        // 使用 SimpleDateFormat 对象进行格式化
        return dateFormat.format(currentDate);
    }
	
	

	
	/**
	 * Spells out non-negative numbers. For example, 12 gives "十二" (a leading 1 before 十 is
	 * dropped), 20 returns "二十" early, 305 gives "三百零五", and 1010 gives "一千零一十". Five or
	 * more digits are split at 万 and 亿, so 100010 gives "十万零一十".
	 */
	public static String intToChinese(int num) {
		String str = String.valueOf(num);
		SpannableStringBuilder sb = new SpannableStringBuilder();

		int length = str.length();
		// 五位以上按万、亿分段递归，段间缺位补零
		if (length > 4) {
			// Nine or ten digits split at 亿 (10^8) and five to eight digits split at 万; e.g.
			// 2147483647 splits into 21 亿 and a remainder of 47483647, each spelled by recursion.
			int unit = length > 8 ? 100000000 : 10000;
			int rest = num % unit;
			sb.append(intToChinese(num / unit)).append(unit > 10000 ? "亿" : "万");
			if (rest > 0) {
				String tail = intToChinese(rest);
				// A remainder with fewer digits than its group gets 零, and a tail that starts with
				// 十 gets 一 put back; e.g. 10015 gives "一万零一十五".
				sb.append(rest < unit / 10 ? "零" : "").append(tail.startsWith("十") ? "一" : "").append(tail);
			}
			return sb.toString();
		}
		// The leading digit is num divided by 10^(length-1), and passing length lets getChinese
		// drop a 1 before 十. Round numbers stop here, e.g. 300 gives "三百".
		if (length > 1) {
			sb.append(getChinese(num / (int) Math.pow(10, length - 1), length)).append(
					getUnitChinese(length));
			if (num % (int) Math.pow(10, length - 1) == 0) {
				return sb.toString();
			}
		}
		if (length == 1) {
			sb.append(getChinese(num, 1));
		}
		if (length == 2) {
			// Length 0 makes a zero ones digit print nothing, e.g. 21 gives "二十一".
			sb.append(getChinese(num % 10, 0));
		}
		if (length == 3) {
			// When the tens digit is zero, 305 gives "三百零五"; otherwise 315 gives "三百一十五" because
			// length 3 keeps the 一.
			if (num % 100 < 10) {
				sb.append("零").append(getChinese(num % 100, 3));
			} else {
				sb.append(getChinese(num % 100 / 10, 3)).append("十").append(getChinese(num % 10, 0));
			}
		}
		if (length == 4) {
			// 1005 gives "一千零五", 1010 takes the next branch to "一千零一十", and 1234 recurses on 234.
			if (num % 1000 < 10) {
				sb.append("零").append(getChinese(num % 1000, 3));
			} else if (num % 1000 < 100) {
				sb.append("零").append(getChinese(num % 1000 / 10, 3)).append("十").append(getChinese(num % 10, 0));
			} else {
				// 后三位不小于100时递归处理
				sb.append(intToChinese(num % 1000));
			}
		}
		return sb.toString();
	}

	/**
	 * Maps one digit to its numeral, and length changes two cases: 0 prints only when length is 1,
	 * and 1 prints nothing when length is 2. Values outside 0 to 9 give "".
	 */
	public static String getChinese(int num, int length) {
		String chinese = "";
		switch (num) {
		case 0:
			if (length == 1) chinese = "零";
			break;
		case 1:
			if (length == 2) {
				chinese = "";
			} else {
				chinese = "一";
			}
			break;
		case 2:
			chinese = "二";
			break;
		case 3:
			chinese = "三";
			break;
		case 4:
			chinese = "四";
			break;
		case 5:
			chinese = "五";
			break;
		case 6:
			chinese = "六";
			break;
		case 7:
			chinese = "七";
			break;
		case 8:
			chinese = "八";
			break;
		case 9:
			chinese = "九";
			break;
		}
		return chinese;
	}

	/**
	 * Unit for the leading digit of a 2-, 3- or 4-digit number; any other length gives "".
	 */
	public static String getUnitChinese(int length) {
		String chinese = "";
		switch (length) {
		case 2:
			chinese = "十";
			break;
		case 3:
			chinese = "百";
			break;
		case 4:
			chinese = "千";
			break;
		}
		return chinese;
	}

}
