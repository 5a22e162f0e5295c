package com.midebex.beauty.data

import android.content.Context
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.midebex.beauty.data.preset.BeautyCustomPreset
import com.midebex.beauty.data.preset.BeautyPreset
import com.tencent.mmkv.MMKV
import kotlin.math.cos

object BeautyAdapterSource {

    /**
     * Built on the first call to getStyleBeautyConfigs and kept for the life of the process.
     * Reading it before that call throws UninitializedPropertyAccessException. Callers get this
     * same mutable list back, so any change they make is seen by later callers.
     */
    lateinit var styles: MutableList<BeautyStyleObject>

    /**
     * The stored selection is read again for each preset. Only the preset whose name equals it
     * exactly is marked selected; a null selection marks none.
     */
    private fun buildCustomObject(context: Context, name: String, config: BeautyCustomConfig): BeautyCustomObject {
        val selected = BeautyConfigStores.INSTANCE.getSelectedCustomName(context)
        val isSelected = selected == name
        return BeautyCustomObject(name, isSelected, config)
    }

    /**
     * Both context and name are non-null asserted, so a null for either throws
     * NullPointerException. A null selected only means the item is not selected.
     */
    private fun buildFaceObject(context: Context?, selected: String?, name: String?, type: Int): BeautyFaceObject {
        val isSelected = selected == name!!
        val intensity = BeautyConfigStores.INSTANCE.getFaceIntensity(context!!, name)
        return BeautyFaceObject(name, isSelected, intensity, type)
    }

    /**
     * The output keeps the order of BeautyCustomPreset.getList(), one object per preset.
     */
    fun getCustomBeautyConfigs(context: Context): List<BeautyCustomObject> {
        return BeautyCustomPreset.list.map { buildCustomObject(context, it.name, it) }
    }

    /**
     * Every item here uses type 1, and list order is display order. Selection and intensity are
     * looked up by the literal name, so renaming an entry drops its stored selection and
     * intensity.
     */
    fun getFaceBeautyConfigsMeiFu(context: Context): List<BeautyFaceObject> {
        val list = ArrayList<BeautyFaceObject>()
        val selected = BeautyConfigStores.INSTANCE.getSelectedFaceMeiFuName(context)
        list.add(
            buildFaceObject(context, selected, "\u78e8\u76ae", 1)
        )
        list.add(
            buildFaceObject(context, selected, "\u7f8e\u767d", 1)
        )
        list.add(
            buildFaceObject(context, selected, "\u7ea2\u6da6", 1)
        )
        list.add(
            buildFaceObject(context, selected, "\u9510\u5316", 1)
        )
        list.add(
            buildFaceObject(context, selected, "\u4eae\u773c", 1)
        )
        list.add(
            buildFaceObject(context, selected, "\u7f8e\u7259", 1)
        )
        list.add(
            buildFaceObject(context, selected, "\u53bb\u9ed1\u773c\u5708", 1)
        )
        list.add(
            buildFaceObject(context, selected, "\u53bb\u6cd5\u4ee4\u7eb9", 1)
        )
        return list
    }

    /**
     * Same pattern as the list above, but every item uses type 2. Names must stay in step with the
     * keys of the faces maps in the built-in styles below.
     */
    fun getFaceBeautyConfigsMeiYan(context: Context): List<BeautyFaceObject> {
        val list = ArrayList<BeautyFaceObject>()
        val selected = BeautyConfigStores.INSTANCE.getSelectedFaceMeiYanName(context)
        list.add(
            buildFaceObject(context, selected, "\u7626\u8138", 2)
        )
        list.add(buildFaceObject(context, selected, "V\u8138", 2))
        list.add(buildFaceObject(context, selected, "\u7a84\u8138", 2))
        list.add(buildFaceObject(context, selected, "\u5c0f\u8138", 2))
        list.add(buildFaceObject(context, selected, "\u7626\u98a7\u9aa8", 2))
        list.add(buildFaceObject(context, selected, "\u7626\u4e0b\u988c\u9aa8", 2))
        list.add(buildFaceObject(context, selected, "\u5927\u773c", 2))
        list.add(buildFaceObject(context, selected, "\u5706\u773c", 2))
        list.add(buildFaceObject(context, selected, "\u4e0b\u5df4", 2))
        list.add(buildFaceObject(context, selected, "\u989d\u5934", 2))
        list.add(buildFaceObject(context, selected, "\u7626\u9f3b", 2))
        list.add(buildFaceObject(context, selected, "\u5634\u578b", 2))
        list.add(buildFaceObject(context, selected, "\u5f00\u773c\u89d2", 2))
        list.add(buildFaceObject(context, selected, "\u773c\u8ddd", 2))
        list.add(buildFaceObject(context, selected, "\u773c\u775b\u89d2\u5ea6", 2))
        list.add(buildFaceObject(context, selected, "\u957f\u9f3b", 2))
        list.add(buildFaceObject(context, selected, "\u8c03\u8282\u4eba\u4e2d", 2))
        list.add(buildFaceObject(context, selected, "\u5fae\u7b11\u5634\u89d2", 2))
        return list
    }

    /**
     * Each item's name is the group name with the index appended, for example group "X" with
     * indices 1..3 gives "X1", "X2", "X3". Selection and the stored intensity use that joined
     * name. A null group name is joined by Kotlin as "null".
     */
    private fun buildFilterObjects(context: Context, selected: String?, name: String?): List<BeautyFilterObject> {
        val list = ArrayList<BeautyFilterObject>()
        for (index in BeautyPreset.Range.face(name!!)) {
            list.add(BeautyFilterObject(name+index, selected == name+index, BeautyConfigStores.INSTANCE.getFilterIntensity(context, name+index)))
        }
        return list
    }
    /**
     * The leading fixed entry is placed before every group and gets cos(45°) ≈ 0.7071 as its
     * intensity. The built-in styles refer to filters by the same group-plus-index names, so a
     * range must keep the indices they use.
     */
    fun getFilterBeautyConfigs(context: Context): List<BeautyFilterObject> {
        val list = ArrayList<BeautyFilterObject>()
        val selected = BeautyConfigStores.INSTANCE.getSelectedFilterName(context)
        list.add(BeautyFilterObject("\u65e0\u6ee4\u955c", selected == "\u65e0\u6ee4\u955c", cos(Math.toRadians(45.0))))
        list.addAll(buildFilterObjects(context, selected, "\u6c14\u8d28"))
        list.addAll(buildFilterObjects(context, selected, "\u8d28\u611f"))
        list.addAll(buildFilterObjects(context, selected, "\u871c\u6843\u5c11\u5973"))
        list.addAll(buildFilterObjects(context, selected, "\u767d\u7699"))
        list.addAll(buildFilterObjects(context, selected, "\u621a\u8587\u7c89"))
        list.addAll(buildFilterObjects(context, selected, "\u6697\u8c03"))
        list.addAll(buildFilterObjects(context, selected, "\u6a58\u5b50\u5143\u6c14"))
        list.addAll(buildFilterObjects(context, selected, "\u751c\u7f8e"))
        list.addAll(buildFilterObjects(context, selected, "\u6e05\u65b0"))
        list.addAll(buildFilterObjects(context, selected, "\u56de\u5fc6"))
        return list
    }

    /**
     * The result is one flat list grouped as base, lip, blusher, eyebrow, eyeshadow. Each group
     * starts with its fixed leading entry (intensity ≈ 0.7071) and then its named entries. Each
     * group reads its own stored selection.
     */
    fun getMakeupBeautyConfigs(context: Context): List<BeautyMakeupObject> {
        val list = ArrayList<BeautyMakeupObject>()

        // These values must match the branches of buildMakeupObject. Any other value makes it
        // throw IllegalArgumentException.
        val BASE = 0
        val LIP = 1
        val BLUSHER = 2
        val EYEBROW = 3
        val EYESHADOW = 4

        val selectedFoundationName = BeautyConfigStores.INSTANCE.getSelectedFoundationName(context)
        list.add(BeautyFoundationObject("\u65e0\u7c89\u5e95", "\u65e0\u7c89\u5e95" == selectedFoundationName, cos(Math.toRadians(45.0))))
        arrayOf("\u81ea\u7136\u88f8\u8272","\u8f7b\u900f\u54d1\u5149\u808c","\u96fe\u9762\u5976\u6cb9\u808c","\u9ad8\u7ea7\u67d4\u96fe\u808c","\u5143\u6c14\u6c34\u5149\u808c").forEach { list.add(buildMakeupObject(context, BASE, selectedFoundationName, it)) }

        val selectedLipName = BeautyConfigStores.INSTANCE.getSelectedLipName(context)
        list.add(BeautyLipObject("\u65e0\u53e3\u7ea2", "\u65e0\u53e3\u7ea2" == selectedLipName, cos(Math.toRadians(45.0))))
        arrayOf("\u54d1\u5149\u70ed\u543b\u7ea2","\u54d1\u5149\u73ab\u7470\u7c89","\u54d1\u5149\u8461\u8404\u7d2b","\u54d1\u5149\u5357\u74dc\u6a58","\u6c34\u6da6\u6027\u611f\u7ea2",
            "\u67da\u6728\u73ab\u7470\u7ea2","\u6a58\u68a6\u9ec4\u660f","\u6843\u6843\u5976\u51bb","\u751c\u6885\u67a3\u6ce5","\u5976\u8336\u871c\u6854").forEach {  list.add(buildMakeupObject(context, LIP, selectedLipName, it)) }


        val selectedBlusherName = BeautyConfigStores.INSTANCE.getSelectedBlusherName(context)
        list.add(BeautyBlusherObject("\u65e0\u816e\u7ea2", "\u65e0\u816e\u7ea2" == selectedBlusherName, cos(Math.toRadians(45.0))))
        arrayOf("\u5c11\u5973\u6f2b\u753b","\u6e05\u900f\u521d\u604b","\u81ea\u7136\u6c14\u8272","\u6c1b\u56f4\u51cf\u9f84","\u7eaf\u6b32\u98ce",
            "\u5fc3\u673a","\u751c\u7f8e\u65e5\u7cfb","\u6c1b\u56f4\u4e27\u7cfb","\u5143\u6c14\u6ee1\u5206","\u65e5\u6742\u6652\u4f24").forEach {  list.add(buildMakeupObject(context, BLUSHER, selectedBlusherName, it)) }

        val selectedEyebrowName = BeautyConfigStores.INSTANCE.getSelectedEyebrowName(context)
        list.add(BeautyEyebrowObject("\u65e0\u7709\u6bdb", "\u65e0\u7709\u6bdb" == selectedEyebrowName, cos(Math.toRadians(45.0))))
        arrayOf("\u5973\u795e\u68d5","\u6c14\u8d28\u9ed1","\u65e5\u5e38\u68d5","\u81ea\u7136\u9ed1","\u6e29\u67d4\u68d5",
            "\u8f7b\u719f\u9ed1","\u97e9\u7cfb\u7709","\u53e4\u5178\u7709","\u843d\u5c3e\u7709","\u65e5\u7cfb\u7709").forEach {  list.add(buildMakeupObject(context, EYEBROW, selectedEyebrowName, it)) }

        val selectedEyeshadowName = BeautyConfigStores.INSTANCE.getSelectedEyeshadowName(context)
        list.add(BeautyEyeshadowObject("\u65e0\u773c\u5f71", "\u65e0\u773c\u5f71" == selectedEyeshadowName, cos(Math.toRadians(45.0))))
        arrayOf("\u5357\u74dc\u6696\u68d5","\u590d\u53e4\u6a58\u8c03","\u5976\u8336\u53ef\u53ef","\u5976\u8336\u6c14\u6ce1","\u65e5\u5e38\u901a\u52e4",
            "\u6d6a\u6f2b\u7c73\u68d5","\u73ab\u7470\u70df\u7c89","\u751c\u67da\u7269\u8bed","\u810f\u810f\u6469\u5361","\u871c\u6843\u8c46\u6c99").forEach {  list.add(buildMakeupObject(context, EYESHADOW, selectedEyeshadowName, it)) }

        return list
    }

    /**根据type来构建特效**/
    private fun buildMakeupObject(context: Context, type: Int, selected: String, name: String): BeautyMakeupObject {
        return when (type) {
            0->BeautyFoundationObject(name, selected == name, BeautyConfigStores.INSTANCE.getFoundationIntensity(context, name))
            1->BeautyLipObject(name, selected == name, BeautyConfigStores.INSTANCE.getLipIntensity(context, name))
            2->BeautyBlusherObject(name, selected == name, BeautyConfigStores.INSTANCE.getBlusherIntensity(context, name))
            3->BeautyEyebrowObject(name, selected == name, BeautyConfigStores.INSTANCE.getEyebrowIntensity(context, name))
            4->BeautyEyeshadowObject(name, selected == name, BeautyConfigStores.INSTANCE.getEyeshadowIntensity(context, name))
            else ->throw IllegalArgumentException("Holy Shit What the fuck $type in man?")
        }
    }

    /**
     * Expects the filter-tab JSON to hold a "list" array of groups, each with "title" and a "data"
     * array. fastjson returns null for a missing "list", and iterating that null throws.
     */
    fun getCustomFilterBeautyConfigs(context: Context): List<BeautyCustomFilterObject> {
        val array =  JSON.parseObject(CommonDatasRepository.getFilterTab()).getJSONArray("list")
        val selected = BeautyConfigStores.INSTANCE.getSelectedCustomFilterName(context)
        val list = ArrayList<BeautyCustomFilterObject>()
        list.add(BeautyCustomFilterObject("\u65e0\u6ee4\u955c", selected == "\u65e0\u6ee4\u955c", cos(Math.toRadians(45.0)),"","","",isNew = false))
        for (obj in array) {
            // Each element is turned back into text and parsed again, which accepts both object
            // elements and elements stored as JSON strings.
            val dat = JSON.parseObject(obj.toString())
            val group = dat.getString("title")
            val data = dat.getJSONArray("data")
            list.addAll(buildCustomFilterObjects(context, selected, group, data))
        }
        return list
    }

    /**
     * Each data item gives "title", "bundle" and "icon". Intensity comes from the same store as
     * the built-in filters, keyed by title, so two items with the same title share one stored
     * intensity.
     */
    private fun buildCustomFilterObjects(context: Context, selected: String, group: String, data: JSONArray): List<BeautyCustomFilterObject> {
        val list = ArrayList<BeautyCustomFilterObject>()
        for (obj in data) {
            val dat = JSON.parseObject(obj.toString())
            val name = dat.getString("title")
            val isSelected = selected == name
            val intensity = BeautyConfigStores.INSTANCE.getFilterIntensity(context, name)
            list.add(BeautyCustomFilterObject(name, isSelected, intensity, group, dat.getString("bundle"), dat.getString("icon"),isNew = false))
        }
        return list
    }

    /**
     * Returns only the fixed leading entry, with intensity ≈ 0.7071 and empty group, bundle and
     * icon.
     */
    fun getStickerBeautyConfigs(context: Context): List<BeautyStickerObject> {
        val list = ArrayList<BeautyStickerObject>()
        val selected = BeautyConfigStores.INSTANCE.getSelectedStickerPath(context)
        list.add(BeautyStickerObject("\u65e0\u8d34\u7eb8", "\u65e0\u8d34\u7eb8" == selected, cos(Math.toRadians(45.0)),"","","",isNew = false))
        return list
    }

    /**
     * Every sticker gets the fixed intensity cos(45°) ≈ 0.7071 rather than a stored one. A null
     * group throws at the non-null assertion.
     */
    private fun buildStickerObjects(context: Context?, selected: String?, group: String?, data: JSONArray): List<BeautyStickerObject> {
        val list = ArrayList<BeautyStickerObject>()
        for (obj in data) {
            val dat = JSON.parseObject(obj.toString())
            val name = dat.getString("title")
            val isSelected = selected == dat.getString("title")
            list.add(BeautyStickerObject(name, isSelected, cos(Math.toRadians(45.0)), group!!, dat.getString("bundle"), dat.getString("icon"),isNew = false))
        }
        return list
    }

    /**
     * Index 0 is the style saved under "save_beauty_style" in the multi-process MMKV instance. The
     * rest are fixed presets built only once.
     */
    fun getStyleBeautyConfigs(): List<BeautyStyleObject> {
        val selected = BeautyConfigStores.INSTANCE.getSelectedStyleName(Utils.getApp())

        if (!this::styles.isInitialized) {
            // Multi-process mode lets other processes that open this same ID see the saved style.
            // The non-null assertion throws if MMKV returns no instance.
            val kv = MMKV.mmkvWithID("MULTI_PROCESS", MMKV.MULTI_PROCESS_MODE)!!
            // The inline JSON is used only when nothing has been saved yet. It becomes style 0.
            val json = kv.getString("save_beauty_style", "{\"faces\":{\"V\u8138\u7a0b\u5ea6\":0.5,\"\u4e0b\u5df4\u8c03\u6574\u7a0b\u5ea6\":0.3,\"\u5634\u5df4\u8c03\u6574\u7a0b\u5ea6\":0.4,\"\u5706\u773c\u7a0b\u5ea6\":0.5,\"\u5927\u773c\u7a0b\u5ea6\":0.5,\"\u5c0f\u8138\u7a0b\u5ea6\":0,\"\u5f00\u773c\u89d2\u5f3a\u5ea6\":0,\"\u5fae\u7b11\u5634\u89d2\u5f3a\u5ea6\":0,\"\u7626\u4e0b\u988c\u9aa8\":0,\"\u7626\u8138\u7a0b\u5ea6\":0,\"\u7626\u98a7\u9aa8\":0,\"\u7626\u9f3b\u7a0b\u5ea6\":0.5,\"\u773c\u775b\u89d2\u5ea6\":0.5,\"\u773c\u775b\u95f4\u8ddd\":0.5,\"\u7a84\u8138\u7a0b\u5ea6\":0,\"\u8c03\u8282\u4eba\u4e2d\":0.5,\"\u989d\u5934\u8c03\u6574\u7a0b\u5ea6\":0.3,\"\u9f3b\u5b50\u957f\u5ea6\":0.5},\"filter\":{\"first\":\"origin\",\"second\":0.5},\"group\":0,\"group0\":0,\"icon\":\"ic_style_default\",\"name\":\"\u81ea\u5b9a\u4e49\",\"name0\":\"\u81ea\u5b9a\u4e49\",\"selected\":true,\"selected0\":true,\"skins\":{\"\u4eae\u773c\u7a0b\u5ea6\":0,\"\u53bb\u6cd5\u4ee4\u7eb9\u5f3a\u5ea6\":0,\"\u53bb\u9ed1\u773c\u5708\u5f3a\u5ea6\":0,\"\u78e8\u76ae\u7a0b\u5ea6\":4.2,\"\u7ea2\u6da6\u7a0b\u5ea6\":0.3,\"\u7f8e\u7259\u7a0b\u5ea6\":0,\"\u7f8e\u767d\u7a0b\u5ea6\":0.3,\"\u9510\u5316\u7a0b\u5ea6\":0.2}}")
            val mutableStyles = ArrayList<BeautyStyleObject>()

            // Style 0 must be added first. The else branch below replaces index 0 on later calls,
            // assuming it holds the saved style.
            mutableStyles.add(GsonUtils.fromJson(json, BeautyStyleObject::class.java))
            // Each preset names a filter as a group name plus an index, matching the names made by
            // buildFilterObjects. Its skins and faces keys match the names used in the face lists
            // above.
            mutableStyles.add(BeautyStyleObject("\u5c45\u5bb6\u7d20\u989c", 0, filter = "\u6697\u8c031" to 0.6f,
                skins = hashMapOf("\u78e8\u76ae" to 0.65f, "\u7f8e\u767d" to 0.7f, "\u7ea2\u6da6" to 0.5f, "\u9510\u5316" to 0.5f,
                    "\u4eae\u773c" to 0.0f, "\u7f8e\u7259" to 0.5f, "\u53bb\u9ed1\u773c\u5708" to 0.0f, "\u53bb\u6cd5\u4ee4\u7eb9" to 0.0f),
                faces = hashMapOf("V\u8138" to 0.5f, "\u4e0b\u5df4" to 0.3f, "\u5634\u578b" to 0.4f, "\u5706\u773c" to 0.5f,
                    "\u5927\u773c" to 0.65f, "\u5c0f\u8138" to 0.1f, "\u5f00\u773c\u89d2" to 0.0f, "\u5fae\u7b11\u5634\u89d2" to 0.0f,
                    "\u7626\u4e0b\u988c\u9aa8" to 0.0f, "\u7626\u8138" to 0.3f, "\u7626\u98a7\u9aa8" to 0.0f, "\u7626\u9f3b" to 0.5f,
                    "\u773c\u775b\u89d2\u5ea6" to 0.5f, "\u773c\u8ddd" to 0.5f, "\u7a84\u8138" to 0.0f, "\u8c03\u8282\u4eba\u4e2d" to 0.5f,
                    "\u989d\u5934" to 0.3f, "\u957f\u9f3b" to 0.5f)))
            mutableStyles.add(BeautyStyleObject("\u51cf\u9f84\u5c11\u5973", 0, filter = "\u767d\u76991" to 0.58f,
                skins = hashMapOf("\u78e8\u76ae" to 0.94f, "\u7f8e\u767d" to 0.76f, "\u7ea2\u6da6" to 0.47f, "\u9510\u5316" to 0.52f,
                    "\u4eae\u773c" to 0.54f, "\u7f8e\u7259" to 0.54f, "\u53bb\u9ed1\u773c\u5708" to 0.54f, "\u53bb\u6cd5\u4ee4\u7eb9" to 0.47f),
                faces = hashMapOf("V\u8138" to 0.0f, "\u4e0b\u5df4" to 0.5f, "\u5634\u578b" to 0.4f, "\u5706\u773c" to 0.5f,
                    "\u5927\u773c" to 0.3f, "\u5c0f\u8138" to 0.1f, "\u5f00\u773c\u89d2" to 0.55f, "\u5fae\u7b11\u5634\u89d2" to 0.5f,
                    "\u7626\u4e0b\u988c\u9aa8" to 0.53f, "\u7626\u8138" to 0.3f, "\u7626\u98a7\u9aa8" to 0.49f, "\u7626\u9f3b" to 0.0f,
                    "\u773c\u775b\u89d2\u5ea6" to 0.5f, "\u773c\u8ddd" to 0.5f, "\u7a84\u8138" to 0.0f, "\u8c03\u8282\u4eba\u4e2d" to 0.5f,
                    "\u989d\u5934" to 0.5f, "\u957f\u9f3b" to 0.5f)))
            mutableStyles.add(BeautyStyleObject("\u4f2a\u7d20\u989c", 0, filter = "\u6e05\u65b02" to 0.4f,
                skins = hashMapOf("\u78e8\u76ae" to 0.29f, "\u7f8e\u767d" to 0.4f, "\u7ea2\u6da6" to 0.2f, "\u9510\u5316" to 0.0f,
                    "\u4eae\u773c" to 0.5f, "\u7f8e\u7259" to 0.7f, "\u53bb\u9ed1\u773c\u5708" to 0.0f, "\u53bb\u6cd5\u4ee4\u7eb9" to 0.0f),
                faces = hashMapOf("V\u8138" to 0.0f, "\u4e0b\u5df4" to 0.5f, "\u5634\u578b" to 0.5f, "\u5706\u773c" to 0.5f,
                    "\u5927\u773c" to 0.75f, "\u5c0f\u8138" to 0.48f, "\u5f00\u773c\u89d2" to 0.0f, "\u5fae\u7b11\u5634\u89d2" to 0.0f,
                    "\u7626\u4e0b\u988c\u9aa8" to 0.76f, "\u7626\u8138" to 0.3f, "\u7626\u98a7\u9aa8" to 0.48f, "\u7626\u9f3b" to 0.5f,
                    "\u773c\u775b\u89d2\u5ea6" to 0.5f, "\u773c\u8ddd" to 0.5f, "\u7a84\u8138" to 0.0f, "\u8c03\u8282\u4eba\u4e2d" to 0.5f,
                    "\u989d\u5934" to 0.6f, "\u957f\u9f3b" to 0.64f)))
            mutableStyles.add(BeautyStyleObject("\u7ec6\u817b\u5976\u767d", 0, filter = "\u621a\u8587\u7c892" to 0.5f,
                skins = hashMapOf("\u78e8\u76ae" to 0.5f, "\u7f8e\u767d" to 0.6f, "\u7ea2\u6da6" to 0.5f, "\u9510\u5316" to 0.5f,
                    "\u4eae\u773c" to 0.0f, "\u7f8e\u7259" to 0.5f, "\u53bb\u9ed1\u773c\u5708" to 0.0f, "\u53bb\u6cd5\u4ee4\u7eb9" to 0.0f),
                faces = hashMapOf("V\u8138" to 0.5f, "\u4e0b\u5df4" to 0.3f, "\u5634\u578b" to 0.4f, "\u5706\u773c" to 0.5f,
                    "\u5927\u773c" to 0.65f, "\u5c0f\u8138" to 0.0f, "\u5f00\u773c\u89d2" to 0.0f, "\u5fae\u7b11\u5634\u89d2" to 0.0f,
                    "\u7626\u4e0b\u988c\u9aa8" to 0.0f, "\u7626\u8138" to 0.5f, "\u7626\u98a7\u9aa8" to 0.0f, "\u7626\u9f3b" to 0.5f,
                    "\u773c\u775b\u89d2\u5ea6" to 0.5f, "\u773c\u8ddd" to 0.5f, "\u7a84\u8138" to 0.0f, "\u8c03\u8282\u4eba\u4e2d" to 0.5f,
                    "\u989d\u5934" to 0.3f, "\u957f\u9f3b" to 0.5f)))
            mutableStyles.add(BeautyStyleObject("\u90fd\u5e02\u4e3d\u4eba", 0, filter = "\u8d28\u611f1" to 0.5f,
                skins = hashMapOf("\u78e8\u76ae" to 0.4f, "\u7f8e\u767d" to 0.4f, "\u7ea2\u6da6" to 0.3f, "\u9510\u5316" to 0.5f,
                    "\u4eae\u773c" to 0.0f, "\u7f8e\u7259" to 0.5f, "\u53bb\u9ed1\u773c\u5708" to 0.0f, "\u53bb\u6cd5\u4ee4\u7eb9" to 0.0f),
                faces = hashMapOf("V\u8138" to 0.5f, "\u4e0b\u5df4" to 0.3f, "\u5634\u578b" to 0.4f, "\u5706\u773c" to 0.5f,
                    "\u5927\u773c" to 0.65f, "\u5c0f\u8138" to 0.3f, "\u5f00\u773c\u89d2" to 0.0f, "\u5fae\u7b11\u5634\u89d2" to 0.0f,
                    "\u7626\u4e0b\u988c\u9aa8" to 0.0f, "\u7626\u8138" to 0.0f, "\u7626\u98a7\u9aa8" to 0.0f, "\u7626\u9f3b" to 0.3f,
                    "\u773c\u775b\u89d2\u5ea6" to 0.5f, "\u773c\u8ddd" to 0.5f, "\u7a84\u8138" to 0.0f, "\u8c03\u8282\u4eba\u4e2d" to 0.5f,
                    "\u989d\u5934" to 0.3f, "\u957f\u9f3b" to 0.5f)))
            // This preset's filter is the fixed leading filter entry, with intensity 0.
            mutableStyles.add(BeautyStyleObject("\u8d28\u611f\u88f8\u5986", 0, filter = "\u65e0\u6ee4\u955c" to 0.0f,
                skins = hashMapOf("\u78e8\u76ae" to 0.6f, "\u7f8e\u767d" to 0.5f, "\u7ea2\u6da6" to 0.5f, "\u9510\u5316" to 0.5f,
                    "\u4eae\u773c" to 0.35f, "\u7f8e\u7259" to 0.25f, "\u53bb\u9ed1\u773c\u5708" to 0.0f, "\u53bb\u6cd5\u4ee4\u7eb9" to 0.0f),
                faces = hashMapOf("V\u8138" to 0.08f, "\u4e0b\u5df4" to 0.3f, "\u5634\u578b" to 0.4f, "\u5706\u773c" to 0.5f,
                    "\u5927\u773c" to 0.3f, "\u5c0f\u8138" to 0.1f, "\u5f00\u773c\u89d2" to 0.0f, "\u5fae\u7b11\u5634\u89d2" to 0.0f,
                    "\u7626\u4e0b\u988c\u9aa8" to 0.0f, "\u7626\u8138" to 0.45f, "\u7626\u98a7\u9aa8" to 0.0f, "\u7626\u9f3b" to 0.5f,
                    "\u773c\u775b\u89d2\u5ea6" to 0.5f, "\u773c\u8ddd" to 0.5f, "\u7a84\u8138" to 0.0f, "\u8c03\u8282\u4eba\u4e2d" to 0.5f,
                    "\u989d\u5934" to 0.3f, "\u957f\u9f3b" to 0.5f)))
            mutableStyles.add(BeautyStyleObject("\u767d\u7699", 0, filter = "\u8d28\u611f1" to 0.65f,
                skins = hashMapOf("\u78e8\u76ae" to 0.9f, "\u7f8e\u767d" to 0.2f, "\u7ea2\u6da6" to 0.5f, "\u9510\u5316" to 0.2f,
                    "\u4eae\u773c" to 0.4f, "\u7f8e\u7259" to 0.7f, "\u53bb\u9ed1\u773c\u5708" to 0.0f, "\u53bb\u6cd5\u4ee4\u7eb9" to 0.0f),
                faces = hashMapOf("V\u8138" to 0.0f, "\u4e0b\u5df4" to 0.5f, "\u5634\u578b" to 0.5f, "\u5706\u773c" to 0.5f,
                    "\u5927\u773c" to 0.75f, "\u5c0f\u8138" to 0.0f, "\u5f00\u773c\u89d2" to 0.0f, "\u5fae\u7b11\u5634\u89d2" to 0.5f,
                    "\u7626\u4e0b\u988c\u9aa8" to 0.0f, "\u7626\u8138" to 0.0f, "\u7626\u98a7\u9aa8" to 0.0f, "\u7626\u9f3b" to 0.5f,
                    "\u773c\u775b\u89d2\u5ea6" to 0.5f, "\u773c\u8ddd" to 0.5f, "\u7a84\u8138" to 0.0f, "\u8c03\u8282\u4eba\u4e2d" to 0.5f,
                    "\u989d\u5934" to 0.5f, "\u957f\u9f3b" to 0.5f)))
            mutableStyles.add(BeautyStyleObject("\u590f\u65e5\u5976\u767d", 0, filter = "\u6e05\u65b01" to 0.55f,
                skins = hashMapOf("\u78e8\u76ae" to 0.55f, "\u7f8e\u767d" to 0.2f, "\u7ea2\u6da6" to 0.65f, "\u9510\u5316" to 0.5f,
                    "\u4eae\u773c" to 0.0f, "\u7f8e\u7259" to 0.5f, "\u53bb\u9ed1\u773c\u5708" to 0.0f, "\u53bb\u6cd5\u4ee4\u7eb9" to 0.0f),
                faces = hashMapOf("V\u8138" to 0.5f, "\u4e0b\u5df4" to 0.3f, "\u5634\u578b" to 0.4f, "\u5706\u773c" to 0.5f,
                    "\u5927\u773c" to 0.5f, "\u5c0f\u8138" to 0.1f, "\u5f00\u773c\u89d2" to 0.0f, "\u5fae\u7b11\u5634\u89d2" to 0.0f,
                    "\u7626\u4e0b\u988c\u9aa8" to 0.0f, "\u7626\u8138" to 0.3f, "\u7626\u98a7\u9aa8" to 0.0f, "\u7626\u9f3b" to 0.5f,
                    "\u773c\u775b\u89d2\u5ea6" to 0.5f, "\u773c\u8ddd" to 0.5f, "\u7a84\u8138" to 0.0f, "\u8c03\u8282\u4eba\u4e2d" to 0.5f,
                    "\u989d\u5934" to 0.3f, "\u957f\u9f3b" to 0.5f)))
            mutableStyles.add(BeautyStyleObject("\u6668\u5149\u7d20\u96c5", 0, filter = "\u56de\u5fc63" to 0.2f,
                skins = hashMapOf("\u78e8\u76ae" to 0.55f, "\u7f8e\u767d" to 0.2f, "\u7ea2\u6da6" to 0.65f, "\u9510\u5316" to 0.5f,
                    "\u4eae\u773c" to 0.0f, "\u7f8e\u7259" to 0.5f, "\u53bb\u9ed1\u773c\u5708" to 0.0f, "\u53bb\u6cd5\u4ee4\u7eb9" to 0.0f),
                faces = hashMapOf("V\u8138" to 0.5f, "\u4e0b\u5df4" to 0.3f, "\u5634\u578b" to 0.4f, "\u5706\u773c" to 0.5f,
                    "\u5927\u773c" to 0.5f, "\u5c0f\u8138" to 0.1f, "\u5f00\u773c\u89d2" to 0.0f, "\u5fae\u7b11\u5634\u89d2" to 0.0f,
                    "\u7626\u4e0b\u988c\u9aa8" to 0.0f, "\u7626\u8138" to 0.1f, "\u7626\u98a7\u9aa8" to 0.0f, "\u7626\u9f3b" to 0.5f,
                    "\u773c\u775b\u89d2\u5ea6" to 0.5f, "\u773c\u8ddd" to 0.5f, "\u7a84\u8138" to 0.0f, "\u8c03\u8282\u4eba\u4e2d" to 0.5f,
                    "\u989d\u5934" to 0.3f, "\u957f\u9f3b" to 0.5f)))
            mutableStyles.add(BeautyStyleObject("\u9a6c\u5361\u9f99", 0, filter = "\u6c14\u8d285" to 0.25f,
                skins = hashMapOf("\u78e8\u76ae" to 0.55f, "\u7f8e\u767d" to 0.2f, "\u7ea2\u6da6" to 0.65f, "\u9510\u5316" to 0.5f,
                    "\u4eae\u773c" to 0.0f, "\u7f8e\u7259" to 0.5f, "\u53bb\u9ed1\u773c\u5708" to 0.0f, "\u53bb\u6cd5\u4ee4\u7eb9" to 0.0f),
                faces = hashMapOf("V\u8138" to 0.5f, "\u4e0b\u5df4" to 0.3f, "\u5634\u578b" to 0.4f, "\u5706\u773c" to 0.5f,
                    "\u5927\u773c" to 0.5f, "\u5c0f\u8138" to 0.1f, "\u5f00\u773c\u89d2" to 0.0f, "\u5fae\u7b11\u5634\u89d2" to 0.0f,
                    "\u7626\u4e0b\u988c\u9aa8" to 0.0f, "\u7626\u8138" to 0.1f, "\u7626\u98a7\u9aa8" to 0.0f, "\u7626\u9f3b" to 0.5f,
                    "\u773c\u775b\u89d2\u5ea6" to 0.5f, "\u773c\u8ddd" to 0.5f, "\u7a84\u8138" to 0.0f, "\u8c03\u8282\u4eba\u4e2d" to 0.5f,
                    "\u989d\u5934" to 0.3f, "\u957f\u9f3b" to 0.5f)))
            mutableStyles.add(BeautyStyleObject("\u8f7b\u7c89", 0, filter = "\u621a\u8587\u7c892" to 0.8f,
                skins = hashMapOf("\u78e8\u76ae" to 0.7f, "\u7f8e\u767d" to 0.7f, "\u7ea2\u6da6" to 0.5f, "\u9510\u5316" to 0.5f,
                    "\u4eae\u773c" to 0.0f, "\u7f8e\u7259" to 0.5f, "\u53bb\u9ed1\u773c\u5708" to 0.0f, "\u53bb\u6cd5\u4ee4\u7eb9" to 0.0f),
                faces = hashMapOf("V\u8138" to 0.5f, "\u4e0b\u5df4" to 0.3f, "\u5634\u578b" to 0.4f, "\u5706\u773c" to 0.5f,
                    "\u5927\u773c" to 0.6f, "\u5c0f\u8138" to 0.0f, "\u5f00\u773c\u89d2" to 0.0f, "\u5fae\u7b11\u5634\u89d2" to 0.0f,
                    "\u7626\u4e0b\u988c\u9aa8" to 0.0f, "\u7626\u8138" to 0.3f, "\u7626\u98a7\u9aa8" to 0.0f, "\u7626\u9f3b" to 0.5f,
                    "\u773c\u775b\u89d2\u5ea6" to 0.5f, "\u773c\u8ddd" to 0.5f, "\u7a84\u8138" to 0.0f, "\u8c03\u8282\u4eba\u4e2d" to 0.5f,
                    "\u989d\u5934" to 0.3f, "\u957f\u9f3b" to 0.5f)))
            mutableStyles.add(BeautyStyleObject("\u81ea\u7136\u6e05\u65b0", 0, filter = "\u6a58\u5b50\u5143\u6c141" to 0.3f,
                skins = hashMapOf("\u78e8\u76ae" to 0.6f, "\u7f8e\u767d" to 0.4f, "\u7ea2\u6da6" to 0.2f, "\u9510\u5316" to 0.5f,
                    "\u4eae\u773c" to 0.5f, "\u7f8e\u7259" to 0.4f, "\u53bb\u9ed1\u773c\u5708" to 0.0f, "\u53bb\u6cd5\u4ee4\u7eb9" to 0.0f),
                faces = hashMapOf("V\u8138" to 0.5f, "\u4e0b\u5df4" to 0.3f, "\u5634\u578b" to 0.4f, "\u5706\u773c" to 0.5f,
                    "\u5927\u773c" to 0.5f, "\u5c0f\u8138" to 0.0f, "\u5f00\u773c\u89d2" to 0.0f, "\u5fae\u7b11\u5634\u89d2" to 0.0f,
                    "\u7626\u4e0b\u988c\u9aa8" to 0.0f, "\u7626\u8138" to 0.3f, "\u7626\u98a7\u9aa8" to 0.0f, "\u7626\u9f3b" to 0.5f,
                    "\u773c\u775b\u89d2\u5ea6" to 0.5f, "\u773c\u8ddd" to 0.5f, "\u7a84\u8138" to 0.0f, "\u8c03\u8282\u4eba\u4e2d" to 0.5f,
                    "\u989d\u5934" to 0.3f, "\u957f\u9f3b" to 0.5f)))

            // Assigned only after the whole list is built, so an exception while parsing or
            // building leaves styles uninitialized, and the next call tries again.
            styles = mutableStyles
        } else {
            val kv = MMKV.mmkvWithID("MULTI_PROCESS", MMKV.MULTI_PROCESS_MODE)!!
            // "json" is a sentinel default meaning nothing has been saved. In that case the style
            // 0 already held is kept.
            val json = kv.getString("save_beauty_style", "json")

            if (json != "json") {
                val style = GsonUtils.fromJson(json, BeautyStyleObject::class.java)
                // The loop below sets the selection again by name for every style, including this
                // one.
                style.isSelected = styles[0].isSelected
                // Only index 0 is refreshed from storage, so changes saved by another process show
                // up on the next call. The presets after it stay as first built.
                styles[0] = style
            }
        }
        styles.forEach {
            // Selection is recomputed from the stored style name on every call. At most one style
            // is marked when names are unique, and none when the stored name is null or matches no
            // style.
            it.isSelected = selected == it.name
        }
        return styles
    }

    fun getCameraMirror(context: Context): Boolean {
        return BeautyConfigStores.INSTANCE.getCameraMirror(context)
    }

    /**
     * Passes straight through to the store and returns its Bundle, which may be null.
     */
    fun setCameraMirror(context: Context, isMirror: Boolean) : Bundle? {
        return BeautyConfigStores.INSTANCE.setCameraMirror(context, isMirror)
    }
}
