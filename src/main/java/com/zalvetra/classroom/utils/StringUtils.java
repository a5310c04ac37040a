/*
 * Static string helpers with no shared state: zero padding, trimming decimal zeros, percentage and
 * network-speed formatting, and turning second counts into hour and minute text. The rest build
 * javascript: call URLs, check characters and password rules, produce MD5 hex digests, turn digits
 * into Chinese numerals and mask phone numbers. Each method can be called on its own.
 */
package com.zalvetra.classroom.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * 若当前的参数不足2位，前面补0
     */
    public static String int2strOf2(long intValue) {
        // Only a one-character result is padded: 7 gives 07, while -5 and 123 stay as they are.
        String strValue = String.valueOf(intValue);
        if (strValue.length() < 2)
            strValue = "0" + strValue;
        return strValue;
    }

    /**
     * 若字符串包含小数点，去掉多余的0（若都为0，则去掉小数部分）
     */
    public static String subZeroAndDot(String s) {
        // Trims only when a dot appears after the first character; the anchored regex removes
        // every trailing zero, then a dangling dot, so 12.500 gives 12.5 and 3.00 gives 3, while
        // 100 and .50 stay unchanged.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "").replaceAll("[.]$", "");//如最后一位是.则去掉
            return s;
        }
        return s;
    }

    /**
     * 格式化小数
     *
     * @param num 格式化数字
     * @param digits 保留小数点位数
     * @return
     */
    public static String formattedDecimalToPercentage(double num,int digits) {
        //获取格式化对象
        NumberFormat nt = NumberFormat.getPercentInstance();
        //设置百分数精确度
        nt.setMinimumFractionDigits(digits);
        // The sign is dropped first and the percent format multiplies by 100, so -0.1234 with 1
        // digit gives 12.3, with the symbols set by the default locale.
        return nt.format(Math.abs(num));
    }


    /**
     * 把一位的数字转化成补0的两位
     * @param num
     * @return
     */
    public static String changeIntDateNum(int num) {
        // 9 gives 09, while 10 and above are returned unchanged.
        return (num < 10 ? "0" : "") + num;
    }

    /**
     * 提前组装给javascript本地安卓调用JS的URL
     *
     * @param list
     * @return
     */
    public static String buildAndroidCallJsUrl(String... list) {
        /**
         * 例如：压入的参数（setCompletedState，false，true），
         * JS的拼接为：javascript:setCompletedState(false,true)
         */
        StringBuffer stringBuffer = new StringBuffer();
        //只有调用JS时候无值的情况
        if (list.length == 1) {
            stringBuffer.append(list[0] + "()");
            return "javascript:" + stringBuffer.toString();
        } else if (list.length > 1) {
            // Arguments are inserted as given, without quoting, so a string argument must already
            // carry its own quotes; for (f, a, b) the loop emits f(, then a, and then b) to give
            // javascript:f(a,b).
            for (int i = 0; i <= list.length - 1; i++) {
                if (0 == i) {
                    stringBuffer.append(list[0] + "(");
                } else if (i != list.length - 1) {
                    stringBuffer.append(list[i]).append(",");
                } else {
                    stringBuffer.append(list[i] + ")");
                }
            }
            return "javascript:" + stringBuffer.toString();
        } else {
            // No arguments at all yields an empty string, not a URL.
            return "";
        }
    }



    /**
     * S转成XX时XX分
     *
     * @param totalTime 秒长度时间
     * @return
     */
    public static String second2HD(int totalTime) {
        String str = "";
        int second = 0;//秒
        int minute = 0;//分
        int hour = 0;//时
        // Under a minute only seconds are shown; from 60 up the leftover seconds are dropped, so
        // 3725 gives hour 1 and minute 2, and 3600 shows minute 0.
        if (totalTime < 60) {
            str = totalTime + "秒";
            return str;
        } else {
            second = totalTime % 60;
            minute = totalTime / 60;
            if (minute >= 60) {
                hour = minute / 60;
                minute = minute % 60;
                str = hour+ "时" + minute + "分";
                return str;
            } else {
                str = minute + "分";
                return str;
            }
        }
    }

    /**
     * S转成XX时XX分XX秒
     *
     * @param totalTime 秒长度时间
     * @return
     */
    public static String second2HDS(int totalTime) {
        String str = "";
        int second = 0;//秒
        int minute = 0;//分
        int hour = 0;//时
        // Same split as second2HD but the seconds are kept: 3725 gives 1, 2 and 5 with their
        // units, and 125 gives 2 minutes and 5 seconds.
        if (totalTime < 60) {
            str = totalTime + "秒";
            return str;
        } else {
            second = totalTime % 60;
            minute = totalTime / 60;
            if (minute >= 60) {
                hour = minute / 60;
                minute = minute % 60;
                str = hour+ "时" + minute + "分" + second + "秒";
                return str;
            } else {
                str = minute + "分" + second + "秒";
                return str;
            }
        }
    }

    /**
     * 根据传过来的网速值，进行相应的格式化，单位为b/s、KB/s、MB/s、GB/s、TB/s
     *
     * @param netSpeed
     * @return
     */
    public static String getFormatSpeed(double netSpeed) {
        // Each step divides by 1024, and size*1024 turns the value back into the current unit
        // before rounding half up to two places. Example: 1536 gives size 1.5, then 0.00146, which
        // is below one, so the result is 1.50KB/s. Negative input returns 0B/s.
        double size = netSpeed /1024;
        if (netSpeed < 0) {
            return  "0B/s";
        }
        if (size < 1) {
            return new BigDecimal(Double.toString(netSpeed)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "B/s";
        }
        size = size / 1024;
        if (size < 1) {
            return new BigDecimal(Double.toString(size*1024)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB/s";
        }
        size = size / 1024;
        if (size < 1) {
            return new BigDecimal(Double.toString(size*1024)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB/s";
        }
        size = size / 1024;
        if (size < 1) {
            return new BigDecimal(Double.toString(size*1024)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB/s";
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB/s";
    }

    /**
     * 校验空筛选判断特殊字符
     */
    public static boolean isSpecialChar(String str) {
        // find() looks for any single listed character anywhere: ASCII or full-width punctuation,
        // a space, an underscore, a line break or a tab. An empty string therefore returns false.
        String regEx="[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * 密码强度规则判断
     * @param strPass
     * @return
     */
    public static boolean isComplyRules(String strPass) {
        // Accepts 8 to 16 characters from the final class; each lookahead rejects a string drawn
        // entirely from one listed group, such as letters only, upper case with digits or lower
        // case with digits, so abcd1234 fails and Abcd1234 passes.
        String strPattern="^(?![a-zA-Z]+$)(?![A-Z0-9]+$)(?![A-Z\\\\W_!@#$%^&*`~()\\-+=,\\.\\?]+$)(?![a-z0-9]+$)(?![a-z\\\\W_!@#$%^&*`~()\\-+=,\\.\\?]+$)(?![0-9\\\\W_!@#$%^&*`~()\\-+=,\\.\\?]+$)[a-zA-Z0-9\\\\W_!@#$%^&*`~()\\-+=,\\.\\?]{8,16}$";
        Pattern p = Pattern.compile(strPattern);
        Matcher m1 = p.matcher(strPass);
        return m1.matches();
    }

    /**
     * 字符串MD5加密
     *
     * @param input
     * @return
     */
    public static String md5(String input) {
        // Empty or null input and a missing MD5 provider both give an empty string; getBytes uses
        // the platform default charset, so the digest of non-ASCII text depends on it.
        if (!TextUtils.isEmpty(input)) {
            MessageDigest messageDigest = null;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
                byte[] md5s = messageDigest.digest(input.getBytes());
                int i;
                StringBuffer buffer = new StringBuffer();
                for (byte b : md5s) {
                    // Adding 256 maps the signed byte to 0..255, and the leading 0 keeps each byte
                    // at two hex digits, giving 32 lowercase hex characters.
                    i = b;
                    if (i < 0) {
                        i += 256;
                    }
                    if (i < 16) {
                        buffer.append("0");
                    }
                    buffer.append(Integer.toHexString(i));
                }
                return buffer.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 阿拉伯数字 转成 汉字
     *
     * @param num
     * @return
     */
    public static String toChinese(int num) {
        // Walks the decimal digits left to right. A nonzero digit that is not last gets its digit
        // word plus the unit for its position from s2, at index length - 2 - i, so the tens unit
        // sits at index 0. A zero is written only when the next digit is nonzero. Example: 105
        // gives one with the hundreds unit, then zero because 5 follows, then five; 10 gives one
        // with the tens unit and no trailing zero. Each step also prints the partial result to
        // standard output.
        String str = String.valueOf(num);
        String[] s1 = { "零","一","二","三","四","五","六","七","八","九"};
        String[] s2 = {"十","百","千","万","十","百","千","亿","十","百","千" };
        String result = "";
        for (int i = 0; i < str.length(); i++) {
            int n = str.charAt(i) - '0';
            if (i != str.length() - 1 && n != 0) {
                result += s1[n] + s2[str.length() - 2 - i];
            } else if (n != 0 || str.length() == 1 || (i != str.length() - 1 && str.charAt(i + 1) != '0')) {
                result += s1[n];
            }
            System.out.println("  "+result);
        }
        return result;
    }

    /**隐藏号码*/
    public static String getStarMobile(String account){
        // A value of 11 or more characters keeps its first three and everything from index 7, with
        // four stars between, so 12345678901 gives 123****8901; a shorter value is returned
        // unmasked.
        if(!TextUtils.isEmpty(account)){
            StringBuffer sb = new StringBuffer();
            if(account.length()>=11){
                sb.append(account.substring(0, 3));
                sb.append("****");
                sb.append(account.substring(7, account.length()));
                return sb.toString();
            }
            return account;
        }
        return "";
    }
}
