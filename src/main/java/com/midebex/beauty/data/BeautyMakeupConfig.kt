package com.midebex.beauty.data

/** A named makeup preset: the makeup parts it sets, each with its intensity. */
class BeautyCustomConfig(val name: String, val makeups: List<BeautyMakeupConfig> = emptyList())

/** One part of a makeup preset. */
abstract class BeautyMakeupConfig(val name: String, val intensity: Double)

class BeautyFoundationConfig(name: String, intensity: Double) : BeautyMakeupConfig(name, intensity)

class BeautyLipConfig(name: String, intensity: Double) : BeautyMakeupConfig(name, intensity)

class BeautyBlusherConfig(name: String, intensity: Double) : BeautyMakeupConfig(name, intensity)

class BeautyEyebrowConfig(name: String, intensity: Double) : BeautyMakeupConfig(name, intensity)

class BeautyEyeshadowConfig(name: String, intensity: Double) : BeautyMakeupConfig(name, intensity)
