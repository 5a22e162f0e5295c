/*
 * Groups fixed Chinese display labels for beauty options into nested holder classes, one per
 * category: filters, face skin and face shape adjustments, foundation, blush, eyebrows, eyeshadow,
 * lipstick, stickers and whole looks. Each holder has a private constructor and a single INSTANCE,
 * and its members are plain string constants, so any match against them depends on the exact
 * characters. Every top-level category holds a NONE label for the empty choice, and the English
 * field names give a rough reading of each label. BeautyAssets does not tie any of these labels to
 * a bundle file name.
 */
package com.midebex.beauty.data.preset;

import org.jetbrains.annotations.NotNull;

public final class BeautyNamePreset {

    private BeautyNamePreset() {
    }

    public static final @NotNull BeautyNamePreset INSTANCE = new BeautyNamePreset();

    /**
     * Filter labels: NONE reads "no filter", and the other ten name individual filter styles.
     */
    public static final class Filter {

        private Filter() {
        }

        public static final @NotNull String NONE = "无滤镜";

        public static final @NotNull String orangeVitality = "橘子元气"; // 橘子元气

        public static final @NotNull String fresh = "清新"; // 清新

        public static final @NotNull String texture = "质感"; // 质感

        public static final @NotNull String sweet = "甜美"; // 甜美

        public static final @NotNull String fair = "白皙"; // 白皙

        public static final @NotNull String powderPink = "戚薇粉"; // 戚薇粉

        public static final @NotNull String elegant = "气质"; // 气质

        public static final @NotNull String peachGirl = "蜜桃少女"; // 蜜桃少女

        public static final @NotNull String nostalgia = "回忆"; // 回忆

        public static final String dark = "暗调"; // 暗调

        public static final @NotNull Filter INSTANCE = new Filter();
    }

    /**
     * Face holds one NONE that is shared by the Skin and Core groups nested inside it, and neither
     * group defines its own.
     */
    public static final class Face {

        private Face() {
        }

        /**
         * This is the single character 无 ("none"), unlike the category-specific labels elsewhere
         * such as 无滤镜. A check for the face-level empty choice must compare against exactly this
         * one character.
         */
        public static final @NotNull String NONE = "无";

        public static final @NotNull Face INSTANCE = new Face();

        /**
         * Skin-finish adjustments, with eight labels covering nasolabial folds, dark circles,
         * bright eyes, smoothing, rosiness, teeth, whitening and sharpening.
         */
        public static final class Skin {

            private Skin() {
            }
            public static final @NotNull String removeNasolabial = "去法令纹";

            public static final @NotNull String removeDarkCircles = "去黑眼圈";

            public static final @NotNull String brightenEyes = "亮眼";

            public static final @NotNull String smoothing = "磨皮";

            public static final @NotNull String rosyGlow = "红润";

            public static final @NotNull String whitenTeeth = "美牙";

            public static final @NotNull String whitening = "美白";

            public static final @NotNull String sharpen = "锐化";

            public static final @NotNull Skin INSTANCE = new Skin();
        }

        /**
         * Face and feature shape adjustments, with eighteen labels for eyes, nose, mouth, jaw,
         * chin, cheekbones, philtrum, forehead and overall face width.
         */
        public static final class Core {

            private Core() {
            }
            public static final @NotNull String openEyeCorner = "开眼角";

            public static final @NotNull String smileMouthCorner = "微笑嘴角";

            public static final @NotNull String slimJaw = "瘦下颌骨";

            public static final @NotNull String slimCheekbone = "瘦颧骨";

            public static final @NotNull String eyeAngle = "眼睛角度";

            public static final @NotNull String adjustPhiltrum = "调节人中";

            public static final @NotNull String vFace = "V脸";

            public static final @NotNull String chin = "下巴";

            public static final @NotNull String mouthShape = "嘴型";

            public static final @NotNull String roundEyes = "圆眼";

            public static final @NotNull String bigEyes = "大眼";

            public static final @NotNull String smallFace = "小脸";

            public static final @NotNull String slimFace = "瘦脸";

            public static final @NotNull String slimNose = "瘦鼻";

            public static final @NotNull String eyeDistance = "眼距";

            public static final @NotNull String narrowFace = "窄脸";

            public static final @NotNull String longNose = "长鼻";

            public static final @NotNull String forehead = "额头";

            public static final @NotNull Core INSTANCE = new Core();
        }
    }

    /**
     * 底妆
     */
    public static final class Foundation {

        /**
         * Base makeup finishes: NONE reads "no foundation", followed by five named styles, whereas
         * BeautyAssets copies only one foundation bundle.
         */
        private Foundation() {
        }

        public static final @NotNull String NONE = "无粉底";

        public static final @NotNull String vitalityGlowSkin = "元气水光肌";

        public static final @NotNull String naturalNude = "自然裸色";

        public static final @NotNull String sheerMatteSkin = "轻透哑光肌";

        public static final @NotNull String mistCreamSkin = "雾面奶油肌";

        public static final @NotNull String premiumSoftMist = "高级柔雾肌";

        public static final @NotNull Foundation INSTANCE = new Foundation();
    }

    /**
     * Blush styles: NONE reads "no blush", followed by ten named styles, whereas BeautyAssets
     * copies four blush bundles.
     */
    public static final class Blusher {

        private Blusher() {
        }

        public static final @NotNull String NONE = "无腮红";

        public static final @NotNull String vitality = "元气满分"; // 元气满分

        public static final @NotNull String girlComic = "少女漫画"; // 少女漫画

        public static final @NotNull String sunburn = "日杂晒伤"; // 日杂晒伤

        public static final @NotNull String moodyGloom = "氛围丧系"; // 氛围丧系

        public static final @NotNull String youthful = "氛围减龄"; // 氛围减龄

        public static final @NotNull String cleanFirstLove = "清透初恋"; // 清透初恋

        public static final @NotNull String sweetJapanese = "甜美日系"; // 甜美日系

        public static final @NotNull String pureDesireStyle = "纯欲风"; // 纯欲风

        public static final @NotNull String naturalComplexion = "自然气色"; // 自然气色

        public static final @NotNull String scheming = "心机"; // 心机

        public static final @NotNull Blusher INSTANCE = new Blusher();
    }

    /**
     * 眉毛
     */
    public static final class Eyebrow {

        /**
         * Eyebrow styles: NONE reads "no eyebrows", followed by ten labels. Some name a brow shape
         * and others a colour such as brown or black.
         */
        private Eyebrow() {
        }

        public static final @NotNull String NONE = "无眉毛";

        public static final @NotNull String classicBrow = "古典眉"; // 古典眉

        public static final @NotNull String goddessBrow = "女神棕"; // 女神棕

        public static final @NotNull String dailyBrow = "日常棕"; // 日常棕

        public static final @NotNull String japaneseBrow = "日系眉"; // 日系眉

        public static final @NotNull String elegantBlack = "气质黑"; // 气质黑

        public static final @NotNull String gentleBrow = "温柔棕"; // 温柔棕

        public static final @NotNull String naturalBlack = "自然黑"; // 自然黑

        public static final @NotNull String droopingTailBrow = "落尾眉"; // 落尾眉

        public static final @NotNull String matureBlack = "轻熟黑"; // 轻熟黑

        public static final @NotNull String koreanBrow = "韩系眉"; // 韩系眉

        public static final @NotNull Eyebrow INSTANCE = new Eyebrow();
    }

    /**
     * Eyeshadow palettes: NONE reads "no eyeshadow", followed by ten colour themes. Unlike the
     * other holders and unlike BeautyAssets.Makeup.Eyeshadow, this holder's name is plural, so
     * references must spell it Eyeshadows.
     */
    public static final class Eyeshadows {

        private Eyeshadows() {
        }

        public static final @NotNull String NONE = "无眼影";

        public static final @NotNull String pumpkinWarmBrown = "南瓜暖棕"; // 南瓜暖棕

        public static final @NotNull String vintageOrange = "复古橘调"; // 复古橘调

        public static final @NotNull String milkTeaCocoa = "奶茶可可"; // 奶茶可可

        public static final @NotNull String milkTeaBubble = "奶茶气泡"; // 奶茶气泡

        public static final @NotNull String dailyCommute = "日常通勤"; // 日常通勤

        public static final @NotNull String romanticRiceBrown = "浪漫米棕"; // 浪漫米棕

        public static final @NotNull String roseSmokyPink = "玫瑰烟粉"; // 玫瑰烟粉

        public static final @NotNull String sweetPomeloStory = "甜柚物语"; // 甜柚物语

        public static final @NotNull String mochaDirty = "脏脏摩卡"; // 脏脏摩卡

        public static final @NotNull String peachBean = "蜜桃豆沙"; // 蜜桃豆沙

        public static final @NotNull Eyeshadows INSTANCE = new Eyeshadows();
    }

    /**
     * 口红
     */
    public static final class Lip {

        /**
         * Lipstick shades: NONE reads "no lipstick". The first four labels carry the matte prefix
         * 哑光 and the remaining six do not.
         */
        private Lip() {
        }

        public static final @NotNull String NONE = "无口红";

        public static final @NotNull String mattePumpkinOrange = "哑光南瓜橘"; // 哑光南瓜橘

        public static final @NotNull String matteHotKissRed = "哑光热吻红"; // 哑光热吻红

        public static final @NotNull String matteRosePink = "哑光玫瑰粉"; // 哑光玫瑰粉

        public static final @NotNull String matteGrapePurple = "哑光葡萄紫"; // 哑光葡萄紫

        public static final @NotNull String milkTeaHoney = "奶茶蜜桔"; // 奶茶蜜桔

        public static final @NotNull String woodRoseRed = "柚木玫瑰红"; // 柚木玫瑰红

        public static final @NotNull String peachMilkFrozen = "桃桃奶冻"; // 桃桃奶冻

        public static final @NotNull String orangeDreamDusk = "橘梦黄昏"; // 橘梦黄昏

        public static final @NotNull String waterMoistSexyRed = "水润性感红"; // 水润性感红

        public static final @NotNull String sweetPlumMud = "甜梅枣泥"; // 甜梅枣泥

        public static final @NotNull Lip INSTANCE = new Lip();
    }

    /**
     * Stickers have only the NONE label, which reads "no sticker", and no sticker names are
     * defined.
     */
    public static final class Sticker {

        private Sticker() {
        }

        public static final @NotNull String NONE = "无贴纸";

        public static final @NotNull Sticker INSTANCE = new Sticker();
    }

    /**
     * 定制
     */
    public static final class Custom {

        /**
         * Whole-look presets: BLANK, NONE and NOTHING come first, followed by seventeen named
         * looks, for example 伪素颜 (fakeBareFace) and 通勤妆 (commute).
         */
        private Custom() {
        }

        public static final @NotNull String BLANK = "";

        /**
         * Reads "no makeup look" and sits between BLANK and NOTHING, so three entries come before
         * the first named look.
         */
        public static final @NotNull String NONE = "无妆容";

        public static final @NotNull String NOTHING = "产品非要加一个啦丢";

        public static final @NotNull String fakeBareFace = "伪素颜";

        public static final @NotNull String firstLove = "初恋妆";

        public static final @NotNull String tipsy = "微醺妆";

        public static final @NotNull String plumWine = "梅酒妆";

        public static final @NotNull String elegantLight = "气质淡妆";

        public static final @NotNull String atmosphere = "氛围感";

        public static final @NotNull String boldFace = "浓颜系";

        public static final @NotNull String coolMakeup = "清冷妆";

        public static final @NotNull String hotLove = "热恋妆";

        public static final @NotNull String socialAnxiety = "社恐必备";

        public static final @NotNull String pureDesire = "纯欲妆";

        public static final @NotNull String naturalLight = "自然淡妆";

        public static final @NotNull String stage = "舞台妆";

        public static final @NotNull String commute = "通勤妆";

        public static final @NotNull String daylight = "日光";

        public static final @NotNull String bare = "裸妆";

        public static final @NotNull String cloudy = "阴天";

        public static final @NotNull Custom INSTANCE = new Custom();
    }
}
