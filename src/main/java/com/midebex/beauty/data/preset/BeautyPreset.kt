/*
 * Translates the display name of a beauty item into the values the beauty pipeline needs. Each
 * nested object answers one kind of question: type index, default or suggested intensity, level
 * range, icon resource name, group index, bundle asset or colour set. Most lookups are a plain
 * `when` on the name. Two read shared data instead: Suggest.filter walks the filter tab JSON held
 * in BeautySettingLayout.sharedState, and Group.customFilter parses the filter tab string from
 * CommonDatasRepository on every call. No state is kept here, so calls need no particular order,
 * and the `when` tables map unknown names to a fixed fallback rather than failing.
 */
package com.midebex.beauty.data.preset

import android.text.TextUtils
import color.RgbaColor
import com.alibaba.fastjson.JSON
import com.faceunity.core.entity.FUBundleData
import com.midebex.beauty.data.CommonDatasRepository
import com.midebex.beauty.view.BeautySettingLayout

/**
 * Preset lookups keyed by the display name of a beauty item: default and suggested
 * intensities, slider ranges, group indices, icons, colours and bundle assets.
 */
object BeautyPreset {

    // ---- type indices / filter names ------------------------------------

    object Types {

        /**
         * Returns an eyebrow type index. Several names share an index: two names map to 0, two to
         * 2 and two to 3. Any unknown name also gets 3.
         */
        fun eyebrow(item: String): Int = when (item) {
            "古典眉" -> 5
            "女神棕" -> 0
            "日常棕" -> 3
            "日系眉" -> 6
            "气质黑" -> 0
            "温柔棕" -> 2
            "自然黑" -> 3
            "落尾眉" -> 4
            "轻熟黑" -> 2
            "韩系眉" -> 1
            else -> 3
        }

        /** Maps a filter title (prefix + level suffix) to its filter name. */
        fun filter(item: String): String = when {
            // The exact no-filter title is checked first. Any other title whose start matches none
            // of the prefixes below also ends up as "origin" through the else branch.
            item == "无滤镜" -> "origin"
            // Swaps the prefix for a fixed stem and keeps the rest as the level suffix, so 气质
            // followed by "3" gives "ziran3". A title that is only the prefix yields the bare
            // stem.
            item.startsWith("气质") -> "ziran" + item.replace("气质", "")
            item.startsWith("质感") -> "zhiganhui" + item.replace("质感", "")
            item.startsWith("蜜桃少女") -> "mitao" + item.replace("蜜桃少女", "")
            item.startsWith("白皙") -> "bailiang" + item.replace("白皙", "")
            item.startsWith("戚薇粉") -> "fennen" + item.replace("戚薇粉", "")
            item.startsWith("橘子元气") -> "lengsediao" + item.replace("橘子元气", "")
            // Branches are tried top to bottom and the first matching prefix wins. No listed
            // prefix starts another, so reordering them does not change any result today.
            item.startsWith("甜美") -> "gexing" + item.replace("甜美", "")
            item.startsWith("清新") -> "xiaoqingxin" + item.replace("清新", "")
            item.startsWith("回忆") -> "heibai" + item.replace("回忆", "")
            // Icon.filter repeats these prefixes in the same order, so one title yields a filter
            // name and an icon name with the same suffix; edits here must be mirrored there.
            item.startsWith("暗调") -> "nuansediao" + item.replace("暗调", "")
            else -> "origin"
        }

        /**
         * Returns a lip type index. The four names beginning with 哑光 share 0 with any unknown
         * name, and three other names share 6.
         */
        fun lip(item: String): Int = when (item) {
            "哑光南瓜橘" -> 0
            "哑光热吻红" -> 0
            "哑光玫瑰粉" -> 0
            "哑光葡萄紫" -> 0
            "柚木玫瑰红" -> 2
            "水润性感红" -> 2
            "奶茶蜜桔" -> 6
            "桃桃奶冻" -> 6
            "橘梦黄昏" -> 3
            "甜梅枣泥" -> 6
            else -> 0
        }
    }

    // ---- default fallbacks ---------------------------------------------

    object Default {

        /**
         * Every makeup-category default is 0.0 whatever the item; only Default.face tells names
         * apart, giving 0.5 to the seven listed parameters.
         */
        fun filter(): Double = 0.0
        fun lip(): Double = 0.0
        fun blusher(): Double = 0.0
        fun eyeshadow(): Double = 0.0
        fun foundation(): Double = 0.0
        fun eyebrow(): Double = 0.0

        /**
         * Default values for individual face-shape parameters.
         */
        fun face(item: String): Double = when (item) {
            "眼距", "下巴", "嘴型", "长鼻", "额头",
            "眼睛角度", "调节人中",
            -> 0.5
            else -> 0.0
        }
    }

    // ---- suggested intensities ------------------------------------------

    object Suggest {

        /**
         * Suggested value for a face parameter; falls back to [Default.face].
         */
        fun face(item: String): Double = when (item) {
            "大眼" -> 0.5
            "圆眼" -> 0.5
            "美白" -> 0.3
            "磨皮" -> 0.7
            "红润" -> 0.3
            "下巴" -> 0.3
            "嘴型" -> 0.4
            "额头" -> 0.3
            "锐化" -> 0.2
            "瘦鼻" -> 0.5
            "V脸" -> 0.5
            else -> Default.face(item)
        }

        /**
         * Returns 0.5 for the built-in filter styles; for any other title reads
         * "filter_val" (percent) from BeautySettingLayout's filter list, or 0.5
         * when no entry matches.
         */
        fun filter(title: String): Double {
            // Matches the ten built-in style names exactly, not by prefix. A level-suffixed title
            // such as 气质 followed by "3" misses here and goes on to the JSON search.
            val hardcoded = when (title) {
                "气质", "质感", "蜜桃少女", "白皙", "戚薇粉",
                "橘子元气", "暗调", "甜美", "清新", "回忆",
                -> 0.5
                else -> null
            }
            // Returning early means the shared filter tab is read only for names outside the
            // built-in set.
            if (hardcoded != null) return hardcoded

            // otherwise look the title up in the layout's filter list
            val json = BeautySettingLayout.sharedState.filterTab
            // The filter tab is expected to hold a "list" array, with a "data" array of objects in
            // each entry, and each object carrying "title" and "filter_val".
            val array = json.getJSONArray("list")
            // `done` stops the outer loop after the first match. The inner `break` only leaves the
            // loop over the current group's "data".
            var done = false
            // Returned as-is when no title in any group matches, the same value the built-in
            // styles get.
            var result = 0.5
            var i = 0
            while (i < array.size) {
                if (done) break
                val v = array.getJSONObject(i)
                val data = v.getJSONArray("data")
                for (j in 0 until data.size) {
                    // TextUtils.equals compares by content, so the first object whose title equals
                    // the argument wins even if later groups repeat it.
                    if (TextUtils.equals(title, data.getJSONObject(j).getString("title"))) {
                        done = true
                        // "filter_val" holds a percentage, so a stored 80 becomes 0.8 on the same
                        // scale as the 0.5 fallback.
                        result = data.getJSONObject(j).getInteger("filter_val").toDouble() / 100.0
                        break
                    }
                }
                // Advances the group index only after a group's data has been scanned; with `done`
                // set, the next pass exits at the top check.
                i++
            }
            return result
        }
    }

    // ---- range limits ---------------------------------------------------

    object Range {

        /**
         * Returns the level range available for a filter style.
         * Falls through to `1..8` for any unknown name.
         */
        fun face(item: String): IntRange = when (item) {
            "气质" -> IntRange(1, 8)
            "质感" -> IntRange(1, 8)
            "蜜桃少女" -> IntRange(1, 8)
            "白皙" -> IntRange(1, 7)
            "戚薇粉" -> IntRange(1, 7)
            "暗调" -> IntRange(1, 2)
            "橘子元气" -> IntRange(1, 7)
            "甜美" -> IntRange(1, 8)
            "清新" -> IntRange(1, 6)
            "回忆" -> IntRange(1, 5)
            else -> IntRange(1, 8)
        }
    }

    // ---- icon resource names --------------------------------------------

    object Icon {

        /** icon used for the "none" entries */
        const val DEFAULT: String = "beauty_effect_icon_disable"

        /**
         * The no-blush name gets DEFAULT. Any unknown name gets "ic_blush3", which no listed name
         * uses; 自然气色, which Bundles and Colors do know, therefore lands on ic_blush3.
         */
        fun blusher(item: String): String = when (item) {
            "心机" -> "ic_blush6"
            "无腮红" -> DEFAULT
            "纯欲风" -> "ic_blush5"
            "元气满分" -> "ic_blush9"
            "少女漫画" -> "ic_blush1"
            "日杂晒伤" -> "ic_blush10"
            "氛围丧系" -> "ic_blush8"
            "氛围减龄" -> "ic_blush4"
            "清透初恋" -> "ic_blush2"
            "甜美日系" -> "ic_blush7"
            else -> "ic_blush3"
        }

        /**
         * The empty name has its own "ic_config_blank" entry, while unknown names get an empty
         * string. Nine names share "ic_config_custom9" and two share DEFAULT.
         */
        fun custom(item: String): String = when (item) {
            "" -> "ic_config_blank"
            "日光" -> "ic_config_custom9"
            "裸妆" -> "ic_config_custom1"
            "阴天" -> "ic_config_custom9"
            "伪素颜" -> "ic_config_custom2"
            "初恋妆" -> "ic_config_custom4"
            "微醺妆" -> "ic_config_custom8"
            "无妆容" -> DEFAULT
            "梅酒妆" -> "ic_config_custom9"
            "氛围感" -> "ic_config_custom9"
            "清冷妆" -> "ic_config_custom9"
            "浓颜系" -> "ic_config_custom7"
            "热恋妆" -> "ic_config_custom5"
            "纯欲妆" -> "ic_config_custom6"
            "舞台妆" -> "ic_config_custom9"
            "通勤妆" -> "ic_config_custom9"
            "气质淡妆" -> "ic_config_custom3"
            "社恐必备" -> "ic_config_custom9"
            "自然淡妆" -> "ic_config_custom9"
            "产品非要加一个啦丢" -> DEFAULT
            else -> ""
        }

        /**
         * Unknown names give an empty string rather than DEFAULT; only the no-eyebrow name gets
         * DEFAULT.
         */
        fun eyebrow(item: String): String = when (item) {
            "古典眉" -> "ic_eb8"
            "女神棕" -> "ic_eb1"
            "日常棕" -> "ic_eb3"
            "无眉毛" -> DEFAULT
            "日系眉" -> "ic_eb10"
            "气质黑" -> "ic_eb2"
            "温柔棕" -> "ic_eb5"
            "自然黑" -> "ic_eb4"
            "落尾眉" -> "ic_eb9"
            "轻熟黑" -> "ic_eb6"
            "韩系眉" -> "ic_eb7"
            else -> ""
        }

        /**
         * As with eyebrows, an unknown name gives an empty string and only the no-eyeshadow name
         * gets DEFAULT.
         */
        fun eyeshadow(item: String): String = when (item) {
            "无眼影" -> DEFAULT
            "南瓜暖棕" -> "ic_es3"
            "复古橘调" -> "ic_es7"
            "奶茶可可" -> "ic_es6"
            "奶茶气泡" -> "ic_es1"
            "日常通勤" -> "ic_es9"
            "浪漫米棕" -> "ic_es10"
            "玫瑰烟粉" -> "ic_es8"
            "甜柚物语" -> "ic_es5"
            "脏脏摩卡" -> "ic_es2"
            "蜜桃豆沙" -> "ic_es4"
            else -> ""
        }

        /** Maps a filter title (prefix + level suffix) to its icon name. */
        fun filter(item: String): String = when {
            // Both the exact no-filter title and any unmatched title give "yt". For example, 白皙
            // followed by "2" yields "bl2" here and "bailiang2" from Types.filter.
            item == "无滤镜" -> "yt"
            item.startsWith("气质") -> "zr" + item.replace("气质", "")
            item.startsWith("质感") -> "zgh" + item.replace("质感", "")
            // This prefix alone uses a long stem ending in an underscore, so its level suffix
            // follows "_".
            item.startsWith("蜜桃少女") -> "icon_beauty_filter_peach_" + item.replace("蜜桃少女", "")
            item.startsWith("白皙") -> "bl" + item.replace("白皙", "")
            item.startsWith("戚薇粉") -> "fr" + item.replace("戚薇粉", "")
            item.startsWith("橘子元气") -> "lsd" + item.replace("橘子元气", "")
            item.startsWith("甜美") -> "gx" + item.replace("甜美", "")
            item.startsWith("清新") -> "xqx" + item.replace("清新", "")
            item.startsWith("回忆") -> "hb" + item.replace("回忆", "")
            item.startsWith("暗调") -> "rsd" + item.replace("暗调", "")
            else -> "yt"
        }

        /**
         * An unknown name gets "ic_fendi1", the same icon as the first listed look; only the
         * no-foundation name gets DEFAULT.
         */
        fun foundation(item: String): String = when (item) {
            "自然裸色" -> "ic_fendi1"
            "轻透哑光肌" -> "ic_fendi2"
            "雾面奶油肌" -> "ic_fendi3"
            "高级柔雾肌" -> "ic_fendi4"
            "元气水光肌" -> "ic_fendi5"
            "无粉底" -> DEFAULT
            else -> "ic_fendi1"
        }

        /**
         * Unknown names and the no-lipstick name both resolve to DEFAULT, so an unrecognised lip
         * shows as switched off.
         */
        fun lip(item: String): String = when (item) {
            "无口红" -> DEFAULT
            "哑光热吻红" -> "ic_lip1"
            "哑光玫瑰粉" -> "ic_lip2"
            "哑光葡萄紫" -> "ic_lip3"
            "哑光南瓜橘" -> "ic_lip4"
            "水润性感红" -> "ic_lip5"
            "柚木玫瑰红" -> "ic_lip6"
            "橘梦黄昏" -> "ic_lip7"
            "桃桃奶冻" -> "ic_lip8"
            "甜梅枣泥" -> "ic_lip9"
            "奶茶蜜桔" -> "ic_lip10"
            else -> DEFAULT
        }

        /**
         * Exact-match table kept apart from the filter tables, although 白皙 also appears as a
         * filter prefix; unknown names get "ic_style_default".
         */
        fun style(item: String): String = when (item) {
            "质感裸妆" -> "ic_style_natural"
            "自然清新" -> "ic_style_gediao"
            "白皙" -> "ic_style_soda"
            "轻粉" -> "ic_style_early_spring"
            "伪素颜" -> "ic_style_japanese_miscellaneous"
            "马卡龙" -> "ic_style_macaron"
            "晨光素雅" -> "ic_style_old_photos"
            "细腻奶白" -> "ic_style_cream"
            "居家素颜" -> "ic_style_french"
            "都市丽人" -> "ic_style_temperament_gary"
            "减龄少女" -> "ic_style_age_reduction"
            "夏日奶白" -> "ic_style_little_tokyo"
            else -> "ic_style_default"
        }

        /**
         * Covers the same 26 names as Group.face. Any other name, including an empty one, gives an
         * empty string.
         */
        fun face(item: String): String = when (item) {
            "美白" -> "skin_white"
            "美牙" -> "skin_tooth"
            "磨皮" -> "skin_grinding"
            "红润" -> "skin_ruddy"
            "去黑眼圈" -> "skin_black_eyes"
            "去法令纹" -> "skin_nasolabial_folds"
            "眼睛角度" -> "shape_eyeangle"
            "亮眼" -> "skin_lighteye"
            "圆眼" -> "shape_circle_eye"
            "大眼" -> "shape_bigeye"
            "开眼角" -> "skin_open_canthus"
            "瘦颧骨" -> "skin_thin_cheekbones"
            "瘦下颌骨" -> "skin_thin_jaw"
            "微笑嘴角" -> "shape_smileeye"
            "嘴型" -> "shape_mouse"
            "下巴" -> "shape_chin"
            "额头" -> "shape_forhead"
            "瘦鼻" -> "shape_nose"
            "长鼻" -> "shape_longnose"
            "调节人中" -> "shape_narrowrz"
            "眼距" -> "shape_eyedistance"
            "V脸" -> "shape_vface"
            "小脸" -> "shape_smallface"
            "瘦脸" -> "shape_thinface"
            "窄脸" -> "shape_narrowface"
            "锐化" -> "skin_sharpen"
            else -> ""
        }
    }

    // ---- group index per item -------------------------------------------

    object Group {

        /**
         * Exact-match on the base style name, with no level suffix. The no-filter title shares
         * group 0 with the first style, and any unlisted name gets 2, the same group as 蜜桃少女.
         */
        fun filter(item: String): Int = when (item) {
            "无滤镜", "气质" -> 0
            "质感" -> 1
            "蜜桃少女" -> 2
            "白皙" -> 3
            "戚薇粉" -> 4
            "橘子元气" -> 5
            "甜美" -> 6
            "清新" -> 7
            "回忆" -> 8
            else -> 2
        }

        /**
         * Group indices for the makeup categories ignore the item: foundation 0, lip 1, blusher 2,
         * eyebrow 3, eyeshadow 4.
         */
        fun lip(): Int = 1
        fun blusher(): Int = 2
        fun eyeshadow(): Int = 4
        fun eyebrow(): Int = 3
        fun foundation(): Int = 0

        /**
         * Parses the filter tab string afresh on every call and returns the index of the first
         * "list" entry whose "title" equals the item exactly.
         */
        fun customFilter(item: String): Int {
            val array = JSON.parseObject(CommonDatasRepository.getFilterTab()).getJSONArray("list")
            for (i in 0 until array.size) {
                if (array.getJSONObject(i).getString("title") == item) return i
            }
            // No match returns 0, the same result as a match on the first entry, so callers cannot
            // tell the two apart.
            return 0
        }

        /**
         * The empty name maps to group 5, together with two other names. Any unknown name maps to
         * 0.
         */
        fun custom(item: String): Int = when (item) {
            "" -> 5
            "裸妆" -> 0
            "产品非要加一个啦丢" -> 0
            "日光" -> 5
            "浓颜系" -> 2
            "氛围感" -> 4
            "清冷妆" -> 3
            "伪素颜" -> 0
            "热恋妆" -> 1
            "纯欲妆" -> 1
            "舞台妆" -> 2
            "通勤妆" -> 3
            "梅酒妆" -> 4
            "社恐必备" -> 4
            "自然淡妆" -> 3
            "无妆容" -> 0
            "初恋妆" -> 1
            "气质淡妆" -> 0
            "微醺妆" -> 2
            "阴天" -> 5
            else -> 0
        }

        /**
         * Ignores the item and always returns group 0.
         */
        fun sticker(item: String): Int = 0

        /**
         * Returns 1 for skin parameters and 0 for shape parameters.
         */
        fun face(item: String): Int = when (item) {
            "美白" -> 1
            "美牙" -> 1
            "磨皮" -> 1
            "红润" -> 1
            "去黑眼圈" -> 1
            "去法令纹" -> 1
            "眼睛角度" -> 0
            "亮眼" -> 1
            "圆眼" -> 0
            "大眼" -> 0
            "开眼角" -> 0
            "瘦颧骨" -> 0
            "瘦下颌骨" -> 0
            "微笑嘴角" -> 0
            "嘴型" -> 0
            "下巴" -> 0
            "额头" -> 0
            "瘦鼻" -> 0
            "长鼻" -> 0
            "调节人中" -> 0
            "眼距" -> 0
            "V脸" -> 0
            "小脸" -> 0
            "瘦脸" -> 0
            "窄脸" -> 0
            "锐化" -> 1
            else -> 0
        }
    }

    // ---- per-item resource bundles (.bundle assets) ---------------------

    object Bundles {

        /**
         * Ten names share six bundle files, 01 to 06, with 01, 02, 05 and 06 used twice each.
         * Unknown names load _02. Every call goes through BeautyAssets.getBundle, so any caching
         * is up to that method.
         */
        fun eyeshadow(item: String): FUBundleData = when (item) {
            "奶茶气泡" -> BeautyAssets.getBundle("mu_style_eyeshadow_01.bundle")
            "蜜桃豆沙" -> BeautyAssets.getBundle("mu_style_eyeshadow_02.bundle")
            "甜柚物语" -> BeautyAssets.getBundle("mu_style_eyeshadow_03.bundle")
            "奶茶可可" -> BeautyAssets.getBundle("mu_style_eyeshadow_04.bundle")
            "复古橘调" -> BeautyAssets.getBundle("mu_style_eyeshadow_05.bundle")
            "日常通勤" -> BeautyAssets.getBundle("mu_style_eyeshadow_06.bundle")
            "玫瑰烟粉" -> BeautyAssets.getBundle("mu_style_eyeshadow_05.bundle")
            "浪漫米棕" -> BeautyAssets.getBundle("mu_style_eyeshadow_06.bundle")
            "南瓜暖棕" -> BeautyAssets.getBundle("mu_style_eyeshadow_02.bundle")
            "脏脏摩卡" -> BeautyAssets.getBundle("mu_style_eyeshadow_01.bundle")
            else -> BeautyAssets.getBundle("mu_style_eyeshadow_02.bundle")
        }

        /**
         * Every branch, including unknown names, loads the same foundation bundle. Looks differ
         * only through the colour returned by Colors.foundation.
         */
        fun foundation(item: String): FUBundleData = when (item) {
            "自然裸色" -> BeautyAssets.getBundle("mu_style_foundation_01.bundle")
            "轻透哑光肌" -> BeautyAssets.getBundle("mu_style_foundation_01.bundle")
            "雾面奶油肌" -> BeautyAssets.getBundle("mu_style_foundation_01.bundle")
            "高级柔雾肌" -> BeautyAssets.getBundle("mu_style_foundation_01.bundle")
            "元气水光肌" -> BeautyAssets.getBundle("mu_style_foundation_01.bundle")
            else -> BeautyAssets.getBundle("mu_style_foundation_01.bundle")
        }

        /**
         * Ten names share four blush files, and unknown names load _02 like three listed names.
         * The icon table has no entry for 自然气色, but this table does.
         */
        fun blusher(item: String): FUBundleData = when (item) {
            "清透初恋" -> BeautyAssets.getBundle("mu_style_blush_01.bundle")
            "日杂晒伤" -> BeautyAssets.getBundle("mu_style_blush_04.bundle")
            "纯欲风" -> BeautyAssets.getBundle("mu_style_blush_02.bundle")
            "氛围丧系" -> BeautyAssets.getBundle("mu_style_blush_03.bundle")
            "少女漫画" -> BeautyAssets.getBundle("mu_style_blush_01.bundle")
            "自然气色" -> BeautyAssets.getBundle("mu_style_blush_02.bundle")
            "元气满分" -> BeautyAssets.getBundle("mu_style_blush_03.bundle")
            "心机" -> BeautyAssets.getBundle("mu_style_blush_02.bundle")
            "氛围减龄" -> BeautyAssets.getBundle("mu_style_blush_02.bundle")
            "甜美日系" -> BeautyAssets.getBundle("mu_style_blush_03.bundle")
            else -> BeautyAssets.getBundle("mu_style_blush_02.bundle")
        }

        /**
         * Returns `null` for any name that is not a known eyebrow style.
         */
        fun eyebrow(item: String): FUBundleData? = when (item) {
            "古典眉" -> BeautyAssets.getBundle("mu_style_eyebrow_01.bundle")
            "女神棕" -> BeautyAssets.getBundle("mu_style_eyebrow_01.bundle")
            "日常棕" -> BeautyAssets.getBundle("mu_style_eyebrow_01.bundle")
            "日系眉" -> BeautyAssets.getBundle("mu_style_eyebrow_01.bundle")
            "气质黑" -> BeautyAssets.getBundle("mu_style_eyebrow_01.bundle")
            "温柔棕" -> BeautyAssets.getBundle("mu_style_eyebrow_01.bundle")
            "自然黑" -> BeautyAssets.getBundle("mu_style_eyebrow_01.bundle")
            "落尾眉" -> BeautyAssets.getBundle("mu_style_eyebrow_01.bundle")
            "轻熟黑" -> BeautyAssets.getBundle("mu_style_eyebrow_01.bundle")
            "韩系眉" -> BeautyAssets.getBundle("mu_style_eyebrow_01.bundle")
            else -> null
        }
    }

    // ---- per-item colour arrays (r, g, b, a in 0..255) -------------------

    object Colors {

        /**
         * Each name gets one to three colours, and every channel is a whole percentage of 255
         * (249.9 is 98% and 191.25 is 75%). Alpha is 255 throughout. Unknown names get the same
         * pair as 南瓜暖棕, and a new array is built on each call.
         */
        fun eyeshadow(item: String): Array<RgbaColor> = when (item) {
            "南瓜暖棕" -> arrayOf(RgbaColor(249.9, 191.25, 132.6, 255.0), RgbaColor(168.3, 71.4, 58.65, 255.0))
            "复古橘调" -> arrayOf(
                RgbaColor(255.0, 183.6, 91.8, 255.0), RgbaColor(255.0, 109.65, 112.2, 255.0),
                RgbaColor(183.6, 96.9, 38.25, 255.0),
            )
            "奶茶可可" -> arrayOf(RgbaColor(229.5, 140.25, 91.8, 255.0), RgbaColor(249.9, 204.0, 193.8, 255.0))
            "奶茶气泡" -> arrayOf(RgbaColor(255.0, 109.65, 112.2, 255.0))
            "日常通勤" -> arrayOf(
                RgbaColor(255.0, 109.65, 112.2, 255.0), RgbaColor(168.3, 71.4, 58.65, 255.0),
                RgbaColor(255.0, 234.6, 188.7, 255.0),
            )
            "浪漫米棕" -> arrayOf(
                RgbaColor(255.0, 147.9, 102.0, 255.0), RgbaColor(142.8, 43.35, 43.35, 255.0),
                RgbaColor(252.45, 198.9, 214.2, 255.0),
            )
            "玫瑰烟粉" -> arrayOf(
                RgbaColor(226.95, 155.55, 104.55, 255.0), RgbaColor(198.9, 61.2, 94.35, 255.0),
                RgbaColor(142.8, 43.35, 43.35, 255.0),
            )
            "甜柚物语" -> arrayOf(RgbaColor(226.95, 155.55, 104.55, 255.0), RgbaColor(219.3, 66.3, 17.85, 255.0))
            "脏脏摩卡" -> arrayOf(RgbaColor(224.4, 81.6, 81.6, 255.0))
            "蜜桃豆沙" -> arrayOf(RgbaColor(255.0, 158.1, 140.25, 255.0), RgbaColor(142.8, 43.35, 43.35, 255.0))
            else -> arrayOf(RgbaColor(249.9, 191.25, 132.6, 255.0), RgbaColor(168.3, 71.4, 58.65, 255.0))
        }

        /**
         * One colour per name, with several names sharing a colour. Unknown names get the same
         * colour as 哑光葡萄紫 and three other names.
         */
        fun lip(item: String): Array<RgbaColor> = when (item) {
            "哑光南瓜橘" -> arrayOf(RgbaColor(206.55, 79.05, 56.1, 255.0))
            "哑光热吻红" -> arrayOf(RgbaColor(153.0, 40.8, 40.8, 255.0))
            "哑光玫瑰粉" -> arrayOf(RgbaColor(214.2, 40.8, 68.85, 255.0))
            "哑光葡萄紫" -> arrayOf(RgbaColor(153.0, 28.05, 58.65, 255.0))
            "柚木玫瑰红" -> arrayOf(RgbaColor(153.0, 28.05, 58.65, 255.0))
            "水润性感红" -> arrayOf(RgbaColor(153.0, 40.8, 40.8, 255.0))
            "奶茶蜜桔" -> arrayOf(RgbaColor(206.55, 79.05, 56.1, 255.0))
            "桃桃奶冻" -> arrayOf(RgbaColor(214.2, 40.8, 68.85, 255.0))
            "橘梦黄昏" -> arrayOf(RgbaColor(214.2, 66.3, 40.8, 255.0))
            "甜梅枣泥" -> arrayOf(RgbaColor(153.0, 28.05, 58.65, 255.0))
            else -> arrayOf(RgbaColor(153.0, 28.05, 58.65, 255.0))
        }

        /**
         * One colour per name. Unknown names get the same colour as 自然气色, so names missing from
         * this table still render with a listed tint.
         */
        fun blusher(item: String): Array<RgbaColor> = when (item) {
            "心机" -> arrayOf(RgbaColor(255.0, 99.45, 81.6, 255.0))
            "纯欲风" -> arrayOf(RgbaColor(226.95, 66.3, 102.0, 255.0))
            "元气满分" -> arrayOf(RgbaColor(226.95, 66.3, 102.0, 255.0))
            "少女漫画" -> arrayOf(RgbaColor(237.15, 89.25, 109.65, 255.0))
            "日杂晒伤" -> arrayOf(RgbaColor(255.0, 99.45, 81.6, 255.0))
            "氛围丧系" -> arrayOf(RgbaColor(226.95, 66.3, 71.4, 255.0))
            "氛围减龄" -> arrayOf(RgbaColor(226.95, 66.3, 71.4, 255.0))
            "清透初恋" -> arrayOf(RgbaColor(226.95, 66.3, 71.4, 255.0))
            "甜美日系" -> arrayOf(RgbaColor(237.15, 89.25, 109.65, 255.0))
            "自然气色" -> arrayOf(RgbaColor(244.8, 112.2, 107.1, 255.0))
            else -> arrayOf(RgbaColor(244.8, 112.2, 107.1, 255.0))
        }

        /**
         * The ten names use only three distinct colours, with four, three and three names each.
         * Unknown names get the darkest one, the same as 古典眉.
         */
        fun eyebrow(item: String): Array<RgbaColor> = when (item) {
            "古典眉" -> arrayOf(RgbaColor(53.55, 12.75, 5.1, 255.0))
            "女神棕" -> arrayOf(RgbaColor(91.8, 25.5, 25.5, 255.0))
            "日常棕" -> arrayOf(RgbaColor(71.4, 40.8, 20.4, 255.0))
            "日系眉" -> arrayOf(RgbaColor(91.8, 25.5, 25.5, 255.0))
            "气质黑" -> arrayOf(RgbaColor(53.55, 12.75, 5.1, 255.0))
            "温柔棕" -> arrayOf(RgbaColor(91.8, 25.5, 25.5, 255.0))
            "自然黑" -> arrayOf(RgbaColor(53.55, 12.75, 5.1, 255.0))
            "落尾眉" -> arrayOf(RgbaColor(71.4, 40.8, 20.4, 255.0))
            "轻熟黑" -> arrayOf(RgbaColor(53.55, 12.75, 5.1, 255.0))
            "韩系眉" -> arrayOf(RgbaColor(71.4, 40.8, 20.4, 255.0))
            else -> arrayOf(RgbaColor(53.55, 12.75, 5.1, 255.0))
        }

        /**
         * Five distinct colours, one per look, applied over the single shared foundation bundle.
         * Unknown names get the 自然裸色 colour.
         */
        fun foundation(item: String): Array<RgbaColor> = when (item) {
            "自然裸色" -> arrayOf(RgbaColor(209.1, 181.05, 158.1, 255.0))
            "轻透哑光肌" -> arrayOf(RgbaColor(221.85, 188.7, 175.95, 255.0))
            "雾面奶油肌" -> arrayOf(RgbaColor(232.05, 206.55, 188.7, 255.0))
            "高级柔雾肌" -> arrayOf(RgbaColor(204.0, 188.7, 165.75, 255.0))
            "元气水光肌" -> arrayOf(RgbaColor(188.7, 158.1, 142.8, 255.0))
            else -> arrayOf(RgbaColor(209.1, 181.05, 158.1, 255.0))
        }
    }
}
