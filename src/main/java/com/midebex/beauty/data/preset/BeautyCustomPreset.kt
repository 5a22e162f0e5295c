/*
 * Holds a fixed catalogue of makeup presets as one read-only list of BeautyCustomConfig values,
 * with no methods and no mutable state. Each named preset pairs a display name with five part
 * settings built from the five imported config types, and each setting carries a style name and a
 * Double strength. Callers read entries straight from the list, so the position of each entry is
 * part of what this file defines. Adding, removing or reordering entries shifts the index of every
 * later preset.
 */
package com.midebex.beauty.data.preset

import com.midebex.beauty.data.BeautyBlusherConfig
import com.midebex.beauty.data.BeautyCustomConfig
import com.midebex.beauty.data.BeautyEyebrowConfig
import com.midebex.beauty.data.BeautyEyeshadowConfig
import com.midebex.beauty.data.BeautyFoundationConfig
import com.midebex.beauty.data.BeautyLipConfig

/**
 * As a Kotlin object, the list is created once, on first access to BeautyCustomPreset, and is then
 * shared by every caller. The list is built with listOf, so callers cannot add or remove entries
 * through its List type. The config objects inside it are the same instances for every reader. Any
 * change a caller makes to one of them is therefore seen by all other readers.
 */
object BeautyCustomPreset {
    /**
     * The list has 22 entries. Entry 0 is built from a name only, so it uses whatever default
     * BeautyCustomConfig gives its second parameter. Entries 1 through 17 each list their parts in
     * the same order: foundation, lip, blusher, eyebrow, then eyeshadow. Keep that order when
     * adding a preset. The strengths in these entries run from 0.15, the eyeshadow of 社恐必备, up to
     * 0.70. The three-decimal literals in 阴天, such as 0.300, are the same Double values as their
     * two-decimal forms. The last four entries pass an empty name and no part list, so they also
     * rely on the constructor's default.
     */
    val list = listOf<BeautyCustomConfig>(
        BeautyCustomConfig("无妆容"),
        BeautyCustomConfig("裸妆",
            listOf(
                BeautyFoundationConfig("元气水光肌", 0.70),
                BeautyLipConfig("哑光南瓜橘", 0.45),
                BeautyBlusherConfig("纯欲风", 0.35),
                BeautyEyebrowConfig("自然黑", 0.54),
                BeautyEyeshadowConfig("蜜桃豆沙", 0.51)
            )
        ),
        BeautyCustomConfig("伪素颜",
            listOf(
                BeautyFoundationConfig("轻透哑光肌", 0.59),
                BeautyLipConfig("奶茶蜜桔", 0.50),
                BeautyBlusherConfig("少女漫画", 0.55),
                BeautyEyebrowConfig("女神棕", 0.45),
                BeautyEyeshadowConfig("奶茶可可", 0.50)
            )
        ),
        BeautyCustomConfig("气质淡妆",
            listOf(
                BeautyFoundationConfig("轻透哑光肌", 0.59),
                BeautyLipConfig("哑光热吻红", 0.58),
                BeautyBlusherConfig("日杂晒伤", 0.59),
                BeautyEyebrowConfig("古典眉", 0.45),
                BeautyEyeshadowConfig("日常通勤", 0.42)
            )
        ),
        BeautyCustomConfig("初恋妆",
            listOf(
                BeautyFoundationConfig("元气水光肌", 0.70),
                BeautyLipConfig("哑光玫瑰粉", 0.56),
                BeautyBlusherConfig("清透初恋", 0.45),
                BeautyEyebrowConfig("温柔棕", 0.45),
                BeautyEyeshadowConfig("奶茶气泡", 0.50)
            )
        ),
        BeautyCustomConfig("热恋妆",
            listOf(
                BeautyFoundationConfig("雾面奶油肌", 0.49),
                BeautyLipConfig("桃桃奶冻", 0.53),
                BeautyBlusherConfig("纯欲风", 0.35),
                BeautyEyebrowConfig("温柔棕", 0.49),
                BeautyEyeshadowConfig("脏脏摩卡", 0.49)
            )
        ),
        BeautyCustomConfig("纯欲妆",
            listOf(
                BeautyFoundationConfig("元气水光肌", 0.41),
                BeautyLipConfig("橘梦黄昏", 0.35),
                BeautyBlusherConfig("自然气色", 0.46),
                BeautyEyebrowConfig("温柔棕", 0.54),
                BeautyEyeshadowConfig("复古橘调", 0.35)
            )
        ),
        BeautyCustomConfig("浓颜系",
            listOf(
                BeautyFoundationConfig("高级柔雾肌", 0.59),
                BeautyLipConfig("甜梅枣泥", 0.52),
                BeautyBlusherConfig("氛围减龄", 0.50),
                BeautyEyebrowConfig("日系眉", 0.54),
                BeautyEyeshadowConfig("浪漫米棕", 0.55)
            )
        ),
        BeautyCustomConfig("微醺妆",
            listOf(
                BeautyFoundationConfig("雾面奶油肌", 0.49),
                BeautyLipConfig("水润性感红", 0.65),
                BeautyBlusherConfig("心机", 0.50),
                BeautyEyebrowConfig("气质黑", 0.50),
                BeautyEyeshadowConfig("玫瑰烟粉", 0.51)
            )
        ),
        BeautyCustomConfig("舞台妆",
            listOf(
                BeautyFoundationConfig("自然裸色", 0.70),
                BeautyLipConfig("哑光葡萄紫", 0.60),
                BeautyBlusherConfig("甜美日系", 0.50),
                BeautyEyebrowConfig("日常棕", 0.46),
                BeautyEyeshadowConfig("玫瑰烟粉", 0.42)
            )
        ),
        BeautyCustomConfig("通勤妆",
            listOf(
                BeautyFoundationConfig("轻透哑光肌", 0.26),
                BeautyLipConfig("哑光热吻红", 0.40),
                BeautyBlusherConfig("氛围减龄", 0.30),
                BeautyEyebrowConfig("温柔棕", 0.20),
                BeautyEyeshadowConfig("脏脏摩卡", 0.23)
            )
        ),
        BeautyCustomConfig("自然淡妆",
            listOf(
                BeautyFoundationConfig("自然裸色", 0.30),
                BeautyLipConfig("桃桃奶冻", 0.34),
                BeautyBlusherConfig("自然气色", 0.28),
                BeautyEyebrowConfig("温柔棕", 0.25),
                BeautyEyeshadowConfig("蜜桃豆沙", 0.30)
            )
        ),
        BeautyCustomConfig("清冷妆",
            listOf(
                BeautyFoundationConfig("雾面奶油肌", 0.40),
                BeautyLipConfig("哑光玫瑰粉", 0.32),
                BeautyBlusherConfig("纯欲风", 0.25),
                BeautyEyebrowConfig("日系眉", 0.22),
                BeautyEyeshadowConfig("玫瑰烟粉", 0.25)
            )
        ),
        BeautyCustomConfig("梅酒妆",
            listOf(
                BeautyFoundationConfig("高级柔雾肌", 0.40),
                BeautyLipConfig("哑光葡萄紫", 0.45),
                BeautyBlusherConfig("清透初恋", 0.32),
                BeautyEyebrowConfig("落尾眉", 0.24),
                BeautyEyeshadowConfig("浪漫米棕", 0.22)
            )
        ),
        BeautyCustomConfig("社恐必备",
            listOf(
                BeautyFoundationConfig("元气水光肌", 0.35),
                BeautyLipConfig("哑光热吻红", 0.41),
                BeautyBlusherConfig("氛围丧系", 0.34),
                BeautyEyebrowConfig("日系眉", 0.21),
                BeautyEyeshadowConfig("脏脏摩卡", 0.15)
            )
        ),
        BeautyCustomConfig("氛围感",
            listOf(
                BeautyFoundationConfig("轻透哑光肌", 0.40),
                BeautyLipConfig("哑光热吻红", 0.48),
                BeautyBlusherConfig("元气满分", 0.42),
                BeautyEyebrowConfig("温柔棕", 0.18),
                BeautyEyeshadowConfig("玫瑰烟粉", 0.18)
            )
        ),
        BeautyCustomConfig("日光",
            listOf(
                BeautyFoundationConfig("自然裸色", 0.44),
                BeautyLipConfig("哑光热吻红", 0.57),
                BeautyBlusherConfig("日杂晒伤", 0.38),
                BeautyEyebrowConfig("日系眉", 0.21),
                BeautyEyeshadowConfig("南瓜暖棕", 0.25)
            )
        ),
        BeautyCustomConfig("阴天",
            listOf(
                BeautyFoundationConfig("轻透哑光肌", 0.300),
                BeautyLipConfig("哑光南瓜橘", 0.400),
                BeautyBlusherConfig("清透初恋", 0.220),
                BeautyEyebrowConfig("温柔棕", 0.180),
                BeautyEyeshadowConfig("复古橘调", 0.220)
            )
        ),
        BeautyCustomConfig("",
        ),
        BeautyCustomConfig("",
        ),
        BeautyCustomConfig("",
        ),
        BeautyCustomConfig("",
        ),
    )

}
