/*
 * Translates emoticons between three forms: the bracketed name shown in text, a drawable resource
 * id, and an IMG tag string carried in sent messages. A static block fills one map from name to
 * drawable, plus two lists in which the name and the tag at the same index belong together.
 * getSendEmotionString turns names into tags before sending, and getReceiveEmotionString turns
 * tags back into names. getImgByName serves the renderer that draws names as images.
 */
package com.zalvetra.classroom.customView.EmotionKeyBoard;

import androidx.collection.ArrayMap;

import com.zalvetra.classroom.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmotionUtils {

    // 空的Map
    public static ArrayMap<String, Integer> EMPTY_MAP = new ArrayMap<>();
    // 经典表情符号
    public static ArrayMap<String, Integer> EMOTION_CLASSIC_MAP = new ArrayMap<>();
    // 显示的文字集合
    public static List<String> EMOTION_NAME = new ArrayList<>();
    // 转化后的标签集合
    public static List<String> EMOTION_SRC = new ArrayList<>();

    static {
        // Each emoticon is registered by three statements in a fixed order: map entry, tag, then
        // name. EMOTION_SRC and EMOTION_NAME are paired only by index, so a new entry must add to
        // both lists together, or every later tag resolves to the wrong name.
        EMOTION_CLASSIC_MAP.put("【你好】", R.drawable.e_smile); // 微笑
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.smile.gif\" custom=\"false\">");
        EMOTION_NAME.add("【你好】");
        EMOTION_CLASSIC_MAP.put("【色】", R.drawable.e_se); // 色
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.se.gif\" custom=\"false\">");
        EMOTION_NAME.add("【色】");
        EMOTION_CLASSIC_MAP.put("【流泪】", R.drawable.e_ll); // 流泪
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.ll.gif\" custom=\"false\">");
        EMOTION_NAME.add("【流泪】");
        EMOTION_CLASSIC_MAP.put("【害羞】", R.drawable.e_hx); // 害羞
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.hx.gif\" custom=\"false\">");
        EMOTION_NAME.add("【害羞】");
        EMOTION_CLASSIC_MAP.put("【闭嘴】", R.drawable.e_bz); // 闭嘴
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.bz.gif\" custom=\"false\">");
        EMOTION_NAME.add("【闭嘴】");
        EMOTION_CLASSIC_MAP.put("【伤心】", R.drawable.e_cry); // 大哭
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.cry.gif\" custom=\"false\">");
        EMOTION_NAME.add("【伤心】");
        EMOTION_CLASSIC_MAP.put("【愤怒】", R.drawable.e_angerly); // 愤怒
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.angerly.gif\" custom=\"false\">");
        EMOTION_NAME.add("【愤怒】");
        EMOTION_CLASSIC_MAP.put("【尴尬】", R.drawable.e_gg); // 尴尬
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.gg.gif\" custom=\"false\">");
        EMOTION_NAME.add("【尴尬】");
        EMOTION_CLASSIC_MAP.put("【鼓掌】", R.drawable.e_gz); // 鼓掌
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.gz.gif\" custom=\"false\">");
        EMOTION_NAME.add("【鼓掌】");
        EMOTION_CLASSIC_MAP.put("【惊讶】", R.drawable.e_jy); // 惊讶
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.jy.gif\" custom=\"false\">");
        EMOTION_NAME.add("【惊讶】");
        EMOTION_CLASSIC_MAP.put("【高兴】", R.drawable.e_laugh); // 笑
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.laugh.gif\" custom=\"false\">");
        EMOTION_NAME.add("【高兴】");
        EMOTION_CLASSIC_MAP.put("【抠鼻】", R.drawable.e_kb); // 抠鼻
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.kb.gif\" custom=\"false\">");
        EMOTION_NAME.add("【抠鼻】");
        EMOTION_CLASSIC_MAP.put("【奋斗】", R.drawable.e_fd); // 奋斗
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.fd.gif\" custom=\"false\">");
        EMOTION_NAME.add("【奋斗】");
        EMOTION_CLASSIC_MAP.put("【流汗】", R.drawable.e_lh); // 流汗
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.lh.gif\" custom=\"false\">");
        EMOTION_NAME.add("【流汗】");
        EMOTION_CLASSIC_MAP.put("【亲亲】", R.drawable.e_qq); // 亲亲
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.qq.gif\" custom=\"false\">");
        EMOTION_NAME.add("【亲亲】");
        EMOTION_CLASSIC_MAP.put("【嘘】", R.drawable.e_xu); // 嘘
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.xu.gif\" custom=\"false\">");
        EMOTION_NAME.add("【嘘】");
        EMOTION_CLASSIC_MAP.put("【偷笑】", R.drawable.e_tx); // 偷笑
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.tx.gif\" custom=\"false\">");
        EMOTION_NAME.add("【偷笑】");
        EMOTION_CLASSIC_MAP.put("【无聊】", R.drawable.e_nod); // 无聊
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.nod.gif\" custom=\"false\">");
        EMOTION_NAME.add("【无聊】");
        EMOTION_CLASSIC_MAP.put("【晕】", R.drawable.e_yun); // 晕
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.yun.gif\" custom=\"false\">");
        EMOTION_NAME.add("【晕】");
        EMOTION_CLASSIC_MAP.put("【可怜】", R.drawable.e_kl); // 可怜
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.kl.gif\" custom=\"false\">");
        EMOTION_NAME.add("【可怜】");
        EMOTION_CLASSIC_MAP.put("【疑问】", R.drawable.e_question); // 疑问
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.question.gif\" custom=\"false\">");
        EMOTION_NAME.add("【疑问】");
        EMOTION_CLASSIC_MAP.put("【鄙视】", R.drawable.e_bs); // 鄙视
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.bs.gif\" custom=\"false\">");
        EMOTION_NAME.add("【鄙视】");
        EMOTION_CLASSIC_MAP.put("【再见】", R.drawable.e_goodbye); // 再见
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.goodbye.gif\" custom=\"false\">");
        EMOTION_NAME.add("【再见】");
        EMOTION_CLASSIC_MAP.put("【敲打】", R.drawable.e_qd); // 敲打
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.qd.gif\" custom=\"false\">");
        EMOTION_NAME.add("【敲打】");
        // Several tags from here on point at feedback, chat or rose images rather than emotion.*
        // files. getReceiveEmotionString still recognises them because its pattern fixes only the
        // leading emotion folder, not the file stem.
        EMOTION_CLASSIC_MAP.put("【赞同】", R.drawable.e_agreed);
        EMOTION_SRC.add("<IMG src=\"emotion\\feedback.agreed.png\" custom=\"false\">");
        EMOTION_NAME.add("【赞同】");
        EMOTION_CLASSIC_MAP.put("【反对】", R.drawable.e_against);
        EMOTION_SRC.add("<IMG src=\"emotion\\feedback.against.gif\" custom=\"false\">");
        EMOTION_NAME.add("【反对】");
        EMOTION_CLASSIC_MAP.put("【惊恐】", R.drawable.e_jk);
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.jk.gif\" custom=\"false\">");
        EMOTION_NAME.add("【惊恐】");
        EMOTION_CLASSIC_MAP.put("【强悍】", R.drawable.e_qh);
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.qh.gif\" custom=\"false\">");
        EMOTION_NAME.add("【强悍】");
        EMOTION_CLASSIC_MAP.put("【弱爆】", R.drawable.e_rb);
        EMOTION_SRC.add("<IMG src=\"emotion\\emotion.rb.gif\" custom=\"false\">");
        EMOTION_NAME.add("【弱爆】");

        EMOTION_CLASSIC_MAP.put("【太快了】", R.drawable.e_quickly);
        EMOTION_SRC.add("<IMG src=\"emotion\\feedback.quickly.png\" custom=\"false\">");
        EMOTION_NAME.add("【太快了】");
        EMOTION_CLASSIC_MAP.put("【太慢了】", R.drawable.e_slowly);
        EMOTION_SRC.add("<IMG src=\"emotion\\feedback.slowly.png\" custom=\"false\">");
        EMOTION_NAME.add("【太慢了】");

        EMOTION_CLASSIC_MAP.put("【礼物】", R.drawable.e_gift);
        EMOTION_SRC.add("<IMG src=\"emotion\\chat.gift.png\" custom=\"false\">");
        EMOTION_NAME.add("【礼物】");
        EMOTION_CLASSIC_MAP.put("【值得思考】", R.drawable.e_think);
        EMOTION_SRC.add("<IMG src=\"emotion\\feedback.think.png\" custom=\"false\">");
        EMOTION_NAME.add("【值得思考】");
        EMOTION_CLASSIC_MAP.put("【鲜花】", R.drawable.e_up);
        EMOTION_SRC.add("<IMG src=\"emotion\\rose.up.png\" custom=\"false\">");
        EMOTION_NAME.add("【鲜花】");
        EMOTION_CLASSIC_MAP.put("【凋谢】", R.drawable.e_down);
        EMOTION_SRC.add("<IMG src=\"emotion\\rose.down.png\" custom=\"false\">");
        EMOTION_NAME.add("【凋谢】");
    }

    /**
     * 通过【名称】匹配出图片的resId
     */
    public static int getImgByName(String name) {
        // A name that is not in the map yields -1, which SpanStringUtils treats as having no
        // image. This includes ordinary bracketed text such as 【abc】.
        Integer integer = EMOTION_CLASSIC_MAP.get(name);
        return integer == null ? -1 : integer;
    }

    /**
     * 经典表情图片库
     */
    public static ArrayMap<String, Integer> getEmojiMap() {
        // Returns the shared static map itself, not a copy, so any change a caller makes is seen
        // by every other user of this class.
        return EMOTION_CLASSIC_MAP;
    }

    public static List<String> getEmotionName() {
        // Returns the same shared list as EMOTION_NAME, in the order the static block added the
        // names.
        return EMOTION_NAME;
    }

    /**
     * 通过EMOTION_SRC匹配相应的【名称】
     */
    private static String getNameFromSrc(String src) {
        String name = src;
        // Input that is not a registered tag falls through unchanged. For example, the smile tag
        // at index 0 resolves to EMOTION_NAME index 0, 【你好】.
        if (EMOTION_SRC.contains(src)) {
            int index = EMOTION_SRC.indexOf(src);
            name = EMOTION_NAME.get(index);
        }
        return name;
    }

    /**
     * 通过EMOTION_NAME匹配相应的标签
     */
    private static String getSrcFromName(String name) {
        String src = name;
        // Works the same way as getNameFromSrc. An unregistered bracketed name stays as typed, so
        // 【abc】 is sent literally rather than as a tag.
        if (EMOTION_NAME.contains(name)) {
            int index = EMOTION_NAME.indexOf(name);
            src = EMOTION_SRC.get(index);
        }
        return src;
    }

    /**
     * 发送前，转化成带标签的字符串
     * @param originString 原始字符串
     */
    public static String getSendEmotionString(String originString) {
        // Matches a 【 】 pair around one or more CJK ideographs or word characters. SpanStringUtils
        // uses the same pattern to find names to draw.
        String pattern = "\\\u3010([\u4e00-\u9fa5\\w])+\\\u3011";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(originString);
        // The matcher keeps scanning the original input, not the reassigned string, so inserted
        // tags are never scanned again. String.replace swaps every copy of the match at once, so
        // when a repeated name is found later, it is already gone and that replace does nothing.
        while (m.find()) {
            String matchStr = m.group();
            originString = originString.replace(matchStr, EmotionUtils.getSrcFromName(matchStr));
        }
        return originString;
    }

    /**
     * 接收后，转化成原文字符串
     *
     * @param originString 原始字符串
     */
    public static String getReceiveEmotionString(String originString) {
        // Allows up to 22 characters between emotion and the closing quote. The smile tag's tail,
        // a backslash plus emotion.smile.gif, is 18 characters, and the longest registered tail,
        // for feedback.against.gif, is 21, so every tag in EMOTION_SRC fits. A longer path would
        // not match and would stay in the text as raw markup.
        String pattern = "<IMG src=\"emotion(.){0,22}\" custom=\"false\">";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(originString);
        // Uses the same scan-and-replace-all approach as getSendEmotionString. A matching tag that
        // is not registered comes back unchanged from getNameFromSrc.
        while (m.find()) {
            String matchStr = m.group();
            originString = originString.replace(matchStr, EmotionUtils.getNameFromSrc(matchStr));
        }
        return originString;
    }
}
