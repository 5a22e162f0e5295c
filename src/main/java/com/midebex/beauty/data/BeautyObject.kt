package com.midebex.beauty.data

import com.midebex.beauty.data.preset.BeautyPreset

/**
 * One item of the beauty panel: its display name, whether it is the selected one of its list, and
 * the name of the drawable that shows it.
 */
abstract class BeautyObject(val name: String, var isSelected: Boolean) {
    abstract val icon: String
}

/** An item whose strength the slider sets, from 0 to 1. */
abstract class BeautyAdjustObject(name: String, isSelected: Boolean, var intensity: Double) :
    BeautyObject(name, isSelected)

/** A skin (group 1, 美肤) or face-shape (group 2, 美颜) value. Its icon name takes a _selected or _normal suffix. */
class BeautyFaceObject(name: String, isSelected: Boolean, intensity: Double, val group: Int) :
    BeautyAdjustObject(name, isSelected, intensity) {
    override val icon: String get() = BeautyPreset.Icon.face(name)
}

/** A built-in filter, named by group and level, e.g. "气质3". */
class BeautyFilterObject(name: String, isSelected: Boolean, intensity: Double) :
    BeautyAdjustObject(name, isSelected, intensity) {
    override val icon: String get() = BeautyPreset.Icon.filter(name)
}

/** A saved or preset look: one filter with its intensity, and a value per skin and face-shape item. */
class BeautyStyleObject(
    name: String,
    val group: Int,
    val filter: Pair<String, Float>,
    val skins: Map<String, Float>,
    val faces: Map<String, Float>,
) : BeautyObject(name, false) {
    override val icon: String get() = BeautyPreset.Icon.style(name)
}

/** A makeup preset that sets several makeup parts at once. */
class BeautyCustomObject(name: String, isSelected: Boolean, val config: BeautyCustomConfig) :
    BeautyObject(name, isSelected) {
    override val icon: String get() = BeautyPreset.Icon.custom(name)
}

/** A filter from the server's filter list; group is its tab title. */
class BeautyCustomFilterObject(
    name: String,
    isSelected: Boolean,
    intensity: Double,
    val group: String,
    val bundle: String,
    override val icon: String,
    val isNew: Boolean = false,
) : BeautyAdjustObject(name, isSelected, intensity)

/** A sticker from the server's sticker list; group is its tab title. */
class BeautyStickerObject(
    name: String,
    isSelected: Boolean,
    intensity: Double,
    val group: String,
    val bundle: String,
    override val icon: String,
    val isNew: Boolean = false,
) : BeautyAdjustObject(name, isSelected, intensity)

/** One makeup part. */
abstract class BeautyMakeupObject(name: String, isSelected: Boolean, intensity: Double) :
    BeautyAdjustObject(name, isSelected, intensity)

class BeautyFoundationObject(name: String, isSelected: Boolean, intensity: Double) :
    BeautyMakeupObject(name, isSelected, intensity) {
    override val icon: String get() = BeautyPreset.Icon.foundation(name)
}

class BeautyLipObject(name: String, isSelected: Boolean, intensity: Double) :
    BeautyMakeupObject(name, isSelected, intensity) {
    override val icon: String get() = BeautyPreset.Icon.lip(name)
}

class BeautyBlusherObject(name: String, isSelected: Boolean, intensity: Double) :
    BeautyMakeupObject(name, isSelected, intensity) {
    override val icon: String get() = BeautyPreset.Icon.blusher(name)
}

class BeautyEyebrowObject(name: String, isSelected: Boolean, intensity: Double) :
    BeautyMakeupObject(name, isSelected, intensity) {
    override val icon: String get() = BeautyPreset.Icon.eyebrow(name)
}

class BeautyEyeshadowObject(name: String, isSelected: Boolean, intensity: Double) :
    BeautyMakeupObject(name, isSelected, intensity) {
    override val icon: String get() = BeautyPreset.Icon.eyeshadow(name)
}
