/*
 * Builds the item lists shown by the beauty panels: skin and face-shape sliders, built-in and
 * server-defined filters, makeup by category, stickers, and whole-look styles. Each list getter
 * reads the selected name for its category from BeautyConfigStores. It then creates one object per
 * entry, marking it selected when its name equals the stored name and reading its intensity from
 * the store under that same name. Built-in entries come from fixed name lists in code, custom
 * filters from the JSON that CommonDatasRepository.getFilterTab returns, and the first style from
 * the multi-process MMKV store. Every "none" entry gets the fixed intensity cos(45°), about
 * 0.7071, instead of a stored one.
 */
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
     * Shared style list, filled on the first getStyleBeautyConfigs call and reused after that.
     * Reading it before that call throws UninitializedPropertyAccessException. Callers get this
     * same list back and it is changed in place, so a list returned earlier sees later selection
     * changes.
     */
    lateinit var styles: MutableList<BeautyStyleObject>

    private fun buildCustomObject(context: Context, name: String, config: BeautyCustomConfig): BeautyCustomObject {
        // The selected custom name is read again for each preset, so mapping n presets performs n
        // store reads.
        val selected = BeautyConfigStores.INSTANCE.getSelectedCustomName(context)
        val isSelected = selected == name
        return BeautyCustomObject(name, isSelected, config)
    }

    private fun buildFaceObject(context: Context?, selected: String?, name: String?, type: Int): BeautyFaceObject {
        // name and context are forced non-null, so a null for either throws NullPointerException.
        // A null selected name only means no entry is marked.
        val isSelected = selected == name!!
        // Intensity is looked up by the display name alone, so the same name used in both face
        // lists would share one stored value.
        val intensity = BeautyConfigStores.INSTANCE.getFaceIntensity(context!!, name)
        return BeautyFaceObject(name, isSelected, intensity, type)
    }

    fun getCustomBeautyConfigs(context: Context): List<BeautyCustomObject> {
        // Keeps the order of BeautyCustomPreset.list and uses each preset's own name as the key
        // for selection.
        return BeautyCustomPreset.list.map { buildCustomObject(context, it.name, it) }
    }

    fun getFaceBeautyConfigsMeiFu(context: Context): List<BeautyFaceObject> {
        val list = ArrayList<BeautyFaceObject>()
        // All eight entries compare against this single stored name, so at most one is marked
        // selected. These eight names match the skins keys of the built-in styles in
        // getStyleBeautyConfigs.
        val selected = BeautyConfigStores.INSTANCE.getSelectedFaceMeiFuName(context)
        list.add(
            buildFaceObject(context, selected, "磨皮", 1)
        )
        list.add(
            buildFaceObject(context, selected, "美白", 1)
        )
        list.add(
            buildFaceObject(context, selected, "红润", 1)
        )
        list.add(
            buildFaceObject(context, selected, "锐化", 1)
        )
        list.add(
            buildFaceObject(context, selected, "亮眼", 1)
        )
        list.add(
            buildFaceObject(context, selected, "美牙", 1)
        )
        list.add(
            buildFaceObject(context, selected, "去黑眼圈", 1)
        )
        list.add(
            buildFaceObject(context, selected, "去法令纹", 1)
        )
        return list
    }

    fun getFaceBeautyConfigsMeiYan(context: Context): List<BeautyFaceObject> {
        val list = ArrayList<BeautyFaceObject>()
        val selected = BeautyConfigStores.INSTANCE.getSelectedFaceMeiYanName(context)
        // Eighteen entries, all with type 2. Their names match the faces keys of the built-in
        // styles in getStyleBeautyConfigs, so a style's face values line up with these sliders by
        // name.
        list.add(
            buildFaceObject(context, selected, "瘦脸", 2)
        )
        list.add(buildFaceObject(context, selected, "V脸", 2))
        list.add(buildFaceObject(context, selected, "窄脸", 2))
        list.add(buildFaceObject(context, selected, "小脸", 2))
        list.add(buildFaceObject(context, selected, "瘦颧骨", 2))
        list.add(buildFaceObject(context, selected, "瘦下颌骨", 2))
        list.add(buildFaceObject(context, selected, "大眼", 2))
        list.add(buildFaceObject(context, selected, "圆眼", 2))
        list.add(buildFaceObject(context, selected, "下巴", 2))
        list.add(buildFaceObject(context, selected, "额头", 2))
        list.add(buildFaceObject(context, selected, "瘦鼻", 2))
        list.add(buildFaceObject(context, selected, "嘴型", 2))
        list.add(buildFaceObject(context, selected, "开眼角", 2))
        list.add(buildFaceObject(context, selected, "眼距", 2))
        list.add(buildFaceObject(context, selected, "眼睛角度", 2))
        list.add(buildFaceObject(context, selected, "长鼻", 2))
        list.add(buildFaceObject(context, selected, "调节人中", 2))
        list.add(buildFaceObject(context, selected, "微笑嘴角", 2))
        return list
    }

    /**
     * Expands one filter group into numbered entries by appending each index from
     * BeautyPreset.Range.face(name) to the group name. For example, group 暗调 with index 1 gives
     * 暗调1, which is the filter name the 居家素颜 style uses. Selection and the stored intensity are
     * both keyed by that combined name.
     */
    private fun buildFilterObjects(context: Context, selected: String?, name: String?): List<BeautyFilterObject> {
        val list = ArrayList<BeautyFilterObject>()
        // name is forced non-null, and the number of entries is exactly the size of the range
        // returned for the group.
        for (index in BeautyPreset.Range.face(name!!)) {
            list.add(BeautyFilterObject(name+index, selected == name+index, BeautyConfigStores.INSTANCE.getFilterIntensity(context, name+index)))
        }
        return list
    }
    fun getFilterBeautyConfigs(context: Context): List<BeautyFilterObject> {
        val list = ArrayList<BeautyFilterObject>()
        val selected = BeautyConfigStores.INSTANCE.getSelectedFilterName(context)
        // The "none" entry is always first, followed by the ten groups in this fixed order, so
        // list positions depend on both the order and each group's range size.
        list.add(BeautyFilterObject("无滤镜", selected == "无滤镜", cos(Math.toRadians(45.0))))
        list.addAll(buildFilterObjects(context, selected, "气质"))
        list.addAll(buildFilterObjects(context, selected, "质感"))
        list.addAll(buildFilterObjects(context, selected, "蜜桃少女"))
        list.addAll(buildFilterObjects(context, selected, "白皙"))
        list.addAll(buildFilterObjects(context, selected, "戚薇粉"))
        list.addAll(buildFilterObjects(context, selected, "暗调"))
        list.addAll(buildFilterObjects(context, selected, "橘子元气"))
        list.addAll(buildFilterObjects(context, selected, "甜美"))
        list.addAll(buildFilterObjects(context, selected, "清新"))
        list.addAll(buildFilterObjects(context, selected, "回忆"))
        return list
    }

    fun getMakeupBeautyConfigs(context: Context): List<BeautyMakeupObject> {
        val list = ArrayList<BeautyMakeupObject>()

        // Local tags that must match the when branches in buildMakeupObject. Any other value makes
        // that method throw IllegalArgumentException.
        val BASE = 0
        val LIP = 1
        val BLUSHER = 2
        val EYEBROW = 3
        val EYESHADOW = 4

        // Each makeup category has its own stored selection, so the combined list can mark one
        // entry per category. That allows up to five selected entries at once.
        val selectedFoundationName = BeautyConfigStores.INSTANCE.getSelectedFoundationName(context)
        list.add(BeautyFoundationObject("无粉底", "无粉底" == selectedFoundationName, cos(Math.toRadians(45.0))))
        // Foundation adds one "none" entry plus five presets. Each of the other four categories
        // adds one "none" entry plus ten presets, so the list holds 6 + 4 × 11 = 50 entries in
        // category order.
        arrayOf("自然裸色","轻透哑光肌","雾面奶油肌","高级柔雾肌","元气水光肌").forEach { list.add(buildMakeupObject(context, BASE, selectedFoundationName, it)) }

        val selectedLipName = BeautyConfigStores.INSTANCE.getSelectedLipName(context)
        list.add(BeautyLipObject("无口红", "无口红" == selectedLipName, cos(Math.toRadians(45.0))))
        arrayOf("哑光热吻红","哑光玫瑰粉","哑光葡萄紫","哑光南瓜橘","水润性感红",
            "柚木玫瑰红","橘梦黄昏","桃桃奶冻","甜梅枣泥","奶茶蜜桔").forEach {  list.add(buildMakeupObject(context, LIP, selectedLipName, it)) }


        val selectedBlusherName = BeautyConfigStores.INSTANCE.getSelectedBlusherName(context)
        list.add(BeautyBlusherObject("无腮红", "无腮红" == selectedBlusherName, cos(Math.toRadians(45.0))))
        arrayOf("少女漫画","清透初恋","自然气色","氛围减龄","纯欲风",
            "心机","甜美日系","氛围丧系","元气满分","日杂晒伤").forEach {  list.add(buildMakeupObject(context, BLUSHER, selectedBlusherName, it)) }

        val selectedEyebrowName = BeautyConfigStores.INSTANCE.getSelectedEyebrowName(context)
        list.add(BeautyEyebrowObject("无眉毛", "无眉毛" == selectedEyebrowName, cos(Math.toRadians(45.0))))
        arrayOf("女神棕","气质黑","日常棕","自然黑","温柔棕",
            "轻熟黑","韩系眉","古典眉","落尾眉","日系眉").forEach {  list.add(buildMakeupObject(context, EYEBROW, selectedEyebrowName, it)) }

        val selectedEyeshadowName = BeautyConfigStores.INSTANCE.getSelectedEyeshadowName(context)
        list.add(BeautyEyeshadowObject("无眼影", "无眼影" == selectedEyeshadowName, cos(Math.toRadians(45.0))))
        arrayOf("南瓜暖棕","复古橘调","奶茶可可","奶茶气泡","日常通勤",
            "浪漫米棕","玫瑰烟粉","甜柚物语","脏脏摩卡","蜜桃豆沙").forEach {  list.add(buildMakeupObject(context, EYESHADOW, selectedEyeshadowName, it)) }

        return list
    }

    /**根据type来构建特效**/
    private fun buildMakeupObject(context: Context, type: Int, selected: String, name: String): BeautyMakeupObject {
        // Chooses the subclass and the matching store getter from the type tag. For example, type
        // 1 with name 桃桃奶冻 becomes a BeautyLipObject whose intensity comes from getLipIntensity.
        return when (type) {
            0->BeautyFoundationObject(name, selected == name, BeautyConfigStores.INSTANCE.getFoundationIntensity(context, name))
            1->BeautyLipObject(name, selected == name, BeautyConfigStores.INSTANCE.getLipIntensity(context, name))
            2->BeautyBlusherObject(name, selected == name, BeautyConfigStores.INSTANCE.getBlusherIntensity(context, name))
            3->BeautyEyebrowObject(name, selected == name, BeautyConfigStores.INSTANCE.getEyebrowIntensity(context, name))
            4->BeautyEyeshadowObject(name, selected == name, BeautyConfigStores.INSTANCE.getEyeshadowIntensity(context, name))
            else ->throw IllegalArgumentException("Holy Shit What the fuck $type in man?")
        }
    }

    fun getCustomFilterBeautyConfigs(context: Context): List<BeautyCustomFilterObject> {
        // The tab JSON must be an object with a "list" array, and each element must have a "title"
        // and a "data" array. If "list" is absent, getJSONArray yields null and the loop below
        // fails.
        val array =  JSON.parseObject(CommonDatasRepository.getFilterTab()).getJSONArray("list")
        val selected = BeautyConfigStores.INSTANCE.getSelectedCustomFilterName(context)
        val list = ArrayList<BeautyCustomFilterObject>()
        // The "none" entry has empty group, bundle and icon strings and is never flagged new.
        list.add(BeautyCustomFilterObject("无滤镜", selected == "无滤镜", cos(Math.toRadians(45.0)),"","","",isNew = false))
        for (obj in array) {
            // Each element is turned back into text and parsed again, so both nested objects and
            // string-encoded objects end up as a JSONObject.
            val dat = JSON.parseObject(obj.toString())
            val group = dat.getString("title")
            val data = dat.getJSONArray("data")
            // Entries from every group go into one flat list in JSON order, each keeping its group
            // title as a field.
            list.addAll(buildCustomFilterObjects(context, selected, group, data))
        }
        return list
    }

    private fun buildCustomFilterObjects(context: Context, selected: String, group: String, data: JSONArray): List<BeautyCustomFilterObject> {
        val list = ArrayList<BeautyCustomFilterObject>()
        for (obj in data) {
            val dat = JSON.parseObject(obj.toString())
            val name = dat.getString("title")
            val isSelected = selected == name
            // Uses the same store method as the built-in filters, keyed only by title. A custom
            // filter titled like a built-in filter therefore shares its stored intensity.
            val intensity = BeautyConfigStores.INSTANCE.getFilterIntensity(context, name)
            // bundle and icon are taken as they appear in the item, so a missing key yields null
            // here.
            list.add(BeautyCustomFilterObject(name, isSelected, intensity, group, dat.getString("bundle"), dat.getString("icon"),isNew = false))
        }
        return list
    }

    fun getStickerBeautyConfigs(context: Context): List<BeautyStickerObject> {
        val list = ArrayList<BeautyStickerObject>()
        val selected = BeautyConfigStores.INSTANCE.getSelectedStickerPath(context)
        // Returns only the "none" entry. Its selection is decided by comparing against the stored
        // sticker path, not against a name.
        list.add(BeautyStickerObject("无贴纸", "无贴纸" == selected, cos(Math.toRadians(45.0)),"","","",isNew = false))
        return list
    }

    /**
     * Every sticker gets the same fixed intensity, cos(45°), rather than a stored value. group is
     * forced non-null, so a null group throws.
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

    fun getStyleBeautyConfigs(): List<BeautyStyleObject> {
        // The application context from Utils.getApp() is used here, so this getter needs no
        // Context argument.
        val selected = BeautyConfigStores.INSTANCE.getSelectedStyleName(Utils.getApp())

        if (!this::styles.isInitialized) {
            // Opens the MMKV instance with id MULTI_PROCESS in multi-process mode, so a style
            // saved by another process is visible here. The !! throws if MMKV returns null.
            val kv = MMKV.mmkvWithID("MULTI_PROCESS", MMKV.MULTI_PROCESS_MODE)!!
            // When save_beauty_style has never been written, this embedded default JSON is parsed
            // instead, so index 0 always holds a style.
            val json = kv.getString("save_beauty_style", "{\"faces\":{\"V脸程度\":0.5,\"下巴调整程度\":0.3,\"嘴巴调整程度\":0.4,\"圆眼程度\":0.5,\"大眼程度\":0.5,\"小脸程度\":0,\"开眼角强度\":0,\"微笑嘴角强度\":0,\"瘦下颌骨\":0,\"瘦脸程度\":0,\"瘦颧骨\":0,\"瘦鼻程度\":0.5,\"眼睛角度\":0.5,\"眼睛间距\":0.5,\"窄脸程度\":0,\"调节人中\":0.5,\"额头调整程度\":0.3,\"鼻子长度\":0.5},\"filter\":{\"first\":\"origin\",\"second\":0.5},\"group\":0,\"group0\":0,\"icon\":\"ic_style_default\",\"name\":\"自定义\",\"name0\":\"自定义\",\"selected\":true,\"selected0\":true,\"skins\":{\"亮眼程度\":0,\"去法令纹强度\":0,\"去黑眼圈强度\":0,\"磨皮程度\":4.2,\"红润程度\":0.3,\"美牙程度\":0,\"美白程度\":0.3,\"锐化程度\":0.2}}")
            val mutableStyles = ArrayList<BeautyStyleObject>()

            // Index 0 is always the stored or default style, and the twelve built-in styles that
            // follow make thirteen in total.
            mutableStyles.add(GsonUtils.fromJson(json, BeautyStyleObject::class.java))
            // Each built-in style names a filter entry plus intensity and full skins and faces
            // maps. A filter name such as 暗调1 must match a name built by buildFilterObjects to
            // correspond to a filter list entry.
            mutableStyles.add(BeautyStyleObject("居家素颜", 0, filter = "暗调1" to 0.6f,
                skins = hashMapOf("磨皮" to 0.65f, "美白" to 0.7f, "红润" to 0.5f, "锐化" to 0.5f,
                    "亮眼" to 0.0f, "美牙" to 0.5f, "去黑眼圈" to 0.0f, "去法令纹" to 0.0f),
                faces = hashMapOf("V脸" to 0.5f, "下巴" to 0.3f, "嘴型" to 0.4f, "圆眼" to 0.5f,
                    "大眼" to 0.65f, "小脸" to 0.1f, "开眼角" to 0.0f, "微笑嘴角" to 0.0f,
                    "瘦下颌骨" to 0.0f, "瘦脸" to 0.3f, "瘦颧骨" to 0.0f, "瘦鼻" to 0.5f,
                    "眼睛角度" to 0.5f, "眼距" to 0.5f, "窄脸" to 0.0f, "调节人中" to 0.5f,
                    "额头" to 0.3f, "长鼻" to 0.5f)))
            mutableStyles.add(BeautyStyleObject("减龄少女", 0, filter = "白皙1" to 0.58f,
                skins = hashMapOf("磨皮" to 0.94f, "美白" to 0.76f, "红润" to 0.47f, "锐化" to 0.52f,
                    "亮眼" to 0.54f, "美牙" to 0.54f, "去黑眼圈" to 0.54f, "去法令纹" to 0.47f),
                faces = hashMapOf("V脸" to 0.0f, "下巴" to 0.5f, "嘴型" to 0.4f, "圆眼" to 0.5f,
                    "大眼" to 0.3f, "小脸" to 0.1f, "开眼角" to 0.55f, "微笑嘴角" to 0.5f,
                    "瘦下颌骨" to 0.53f, "瘦脸" to 0.3f, "瘦颧骨" to 0.49f, "瘦鼻" to 0.0f,
                    "眼睛角度" to 0.5f, "眼距" to 0.5f, "窄脸" to 0.0f, "调节人中" to 0.5f,
                    "额头" to 0.5f, "长鼻" to 0.5f)))
            mutableStyles.add(BeautyStyleObject("伪素颜", 0, filter = "清新2" to 0.4f,
                skins = hashMapOf("磨皮" to 0.29f, "美白" to 0.4f, "红润" to 0.2f, "锐化" to 0.0f,
                    "亮眼" to 0.5f, "美牙" to 0.7f, "去黑眼圈" to 0.0f, "去法令纹" to 0.0f),
                faces = hashMapOf("V脸" to 0.0f, "下巴" to 0.5f, "嘴型" to 0.5f, "圆眼" to 0.5f,
                    "大眼" to 0.75f, "小脸" to 0.48f, "开眼角" to 0.0f, "微笑嘴角" to 0.0f,
                    "瘦下颌骨" to 0.76f, "瘦脸" to 0.3f, "瘦颧骨" to 0.48f, "瘦鼻" to 0.5f,
                    "眼睛角度" to 0.5f, "眼距" to 0.5f, "窄脸" to 0.0f, "调节人中" to 0.5f,
                    "额头" to 0.6f, "长鼻" to 0.64f)))
            mutableStyles.add(BeautyStyleObject("细腻奶白", 0, filter = "戚薇粉2" to 0.5f,
                skins = hashMapOf("磨皮" to 0.5f, "美白" to 0.6f, "红润" to 0.5f, "锐化" to 0.5f,
                    "亮眼" to 0.0f, "美牙" to 0.5f, "去黑眼圈" to 0.0f, "去法令纹" to 0.0f),
                faces = hashMapOf("V脸" to 0.5f, "下巴" to 0.3f, "嘴型" to 0.4f, "圆眼" to 0.5f,
                    "大眼" to 0.65f, "小脸" to 0.0f, "开眼角" to 0.0f, "微笑嘴角" to 0.0f,
                    "瘦下颌骨" to 0.0f, "瘦脸" to 0.5f, "瘦颧骨" to 0.0f, "瘦鼻" to 0.5f,
                    "眼睛角度" to 0.5f, "眼距" to 0.5f, "窄脸" to 0.0f, "调节人中" to 0.5f,
                    "额头" to 0.3f, "长鼻" to 0.5f)))
            mutableStyles.add(BeautyStyleObject("都市丽人", 0, filter = "质感1" to 0.5f,
                skins = hashMapOf("磨皮" to 0.4f, "美白" to 0.4f, "红润" to 0.3f, "锐化" to 0.5f,
                    "亮眼" to 0.0f, "美牙" to 0.5f, "去黑眼圈" to 0.0f, "去法令纹" to 0.0f),
                faces = hashMapOf("V脸" to 0.5f, "下巴" to 0.3f, "嘴型" to 0.4f, "圆眼" to 0.5f,
                    "大眼" to 0.65f, "小脸" to 0.3f, "开眼角" to 0.0f, "微笑嘴角" to 0.0f,
                    "瘦下颌骨" to 0.0f, "瘦脸" to 0.0f, "瘦颧骨" to 0.0f, "瘦鼻" to 0.3f,
                    "眼睛角度" to 0.5f, "眼距" to 0.5f, "窄脸" to 0.0f, "调节人中" to 0.5f,
                    "额头" to 0.3f, "长鼻" to 0.5f)))
            mutableStyles.add(BeautyStyleObject("质感裸妆", 0, filter = "无滤镜" to 0.0f,
                skins = hashMapOf("磨皮" to 0.6f, "美白" to 0.5f, "红润" to 0.5f, "锐化" to 0.5f,
                    "亮眼" to 0.35f, "美牙" to 0.25f, "去黑眼圈" to 0.0f, "去法令纹" to 0.0f),
                faces = hashMapOf("V脸" to 0.08f, "下巴" to 0.3f, "嘴型" to 0.4f, "圆眼" to 0.5f,
                    "大眼" to 0.3f, "小脸" to 0.1f, "开眼角" to 0.0f, "微笑嘴角" to 0.0f,
                    "瘦下颌骨" to 0.0f, "瘦脸" to 0.45f, "瘦颧骨" to 0.0f, "瘦鼻" to 0.5f,
                    "眼睛角度" to 0.5f, "眼距" to 0.5f, "窄脸" to 0.0f, "调节人中" to 0.5f,
                    "额头" to 0.3f, "长鼻" to 0.5f)))
            mutableStyles.add(BeautyStyleObject("白皙", 0, filter = "质感1" to 0.65f,
                skins = hashMapOf("磨皮" to 0.9f, "美白" to 0.2f, "红润" to 0.5f, "锐化" to 0.2f,
                    "亮眼" to 0.4f, "美牙" to 0.7f, "去黑眼圈" to 0.0f, "去法令纹" to 0.0f),
                faces = hashMapOf("V脸" to 0.0f, "下巴" to 0.5f, "嘴型" to 0.5f, "圆眼" to 0.5f,
                    "大眼" to 0.75f, "小脸" to 0.0f, "开眼角" to 0.0f, "微笑嘴角" to 0.5f,
                    "瘦下颌骨" to 0.0f, "瘦脸" to 0.0f, "瘦颧骨" to 0.0f, "瘦鼻" to 0.5f,
                    "眼睛角度" to 0.5f, "眼距" to 0.5f, "窄脸" to 0.0f, "调节人中" to 0.5f,
                    "额头" to 0.5f, "长鼻" to 0.5f)))
            mutableStyles.add(BeautyStyleObject("夏日奶白", 0, filter = "清新1" to 0.55f,
                skins = hashMapOf("磨皮" to 0.55f, "美白" to 0.2f, "红润" to 0.65f, "锐化" to 0.5f,
                    "亮眼" to 0.0f, "美牙" to 0.5f, "去黑眼圈" to 0.0f, "去法令纹" to 0.0f),
                faces = hashMapOf("V脸" to 0.5f, "下巴" to 0.3f, "嘴型" to 0.4f, "圆眼" to 0.5f,
                    "大眼" to 0.5f, "小脸" to 0.1f, "开眼角" to 0.0f, "微笑嘴角" to 0.0f,
                    "瘦下颌骨" to 0.0f, "瘦脸" to 0.3f, "瘦颧骨" to 0.0f, "瘦鼻" to 0.5f,
                    "眼睛角度" to 0.5f, "眼距" to 0.5f, "窄脸" to 0.0f, "调节人中" to 0.5f,
                    "额头" to 0.3f, "长鼻" to 0.5f)))
            mutableStyles.add(BeautyStyleObject("晨光素雅", 0, filter = "回忆3" to 0.2f,
                skins = hashMapOf("磨皮" to 0.55f, "美白" to 0.2f, "红润" to 0.65f, "锐化" to 0.5f,
                    "亮眼" to 0.0f, "美牙" to 0.5f, "去黑眼圈" to 0.0f, "去法令纹" to 0.0f),
                faces = hashMapOf("V脸" to 0.5f, "下巴" to 0.3f, "嘴型" to 0.4f, "圆眼" to 0.5f,
                    "大眼" to 0.5f, "小脸" to 0.1f, "开眼角" to 0.0f, "微笑嘴角" to 0.0f,
                    "瘦下颌骨" to 0.0f, "瘦脸" to 0.1f, "瘦颧骨" to 0.0f, "瘦鼻" to 0.5f,
                    "眼睛角度" to 0.5f, "眼距" to 0.5f, "窄脸" to 0.0f, "调节人中" to 0.5f,
                    "额头" to 0.3f, "长鼻" to 0.5f)))
            mutableStyles.add(BeautyStyleObject("马卡龙", 0, filter = "气质5" to 0.25f,
                skins = hashMapOf("磨皮" to 0.55f, "美白" to 0.2f, "红润" to 0.65f, "锐化" to 0.5f,
                    "亮眼" to 0.0f, "美牙" to 0.5f, "去黑眼圈" to 0.0f, "去法令纹" to 0.0f),
                faces = hashMapOf("V脸" to 0.5f, "下巴" to 0.3f, "嘴型" to 0.4f, "圆眼" to 0.5f,
                    "大眼" to 0.5f, "小脸" to 0.1f, "开眼角" to 0.0f, "微笑嘴角" to 0.0f,
                    "瘦下颌骨" to 0.0f, "瘦脸" to 0.1f, "瘦颧骨" to 0.0f, "瘦鼻" to 0.5f,
                    "眼睛角度" to 0.5f, "眼距" to 0.5f, "窄脸" to 0.0f, "调节人中" to 0.5f,
                    "额头" to 0.3f, "长鼻" to 0.5f)))
            mutableStyles.add(BeautyStyleObject("轻粉", 0, filter = "戚薇粉2" to 0.8f,
                skins = hashMapOf("磨皮" to 0.7f, "美白" to 0.7f, "红润" to 0.5f, "锐化" to 0.5f,
                    "亮眼" to 0.0f, "美牙" to 0.5f, "去黑眼圈" to 0.0f, "去法令纹" to 0.0f),
                faces = hashMapOf("V脸" to 0.5f, "下巴" to 0.3f, "嘴型" to 0.4f, "圆眼" to 0.5f,
                    "大眼" to 0.6f, "小脸" to 0.0f, "开眼角" to 0.0f, "微笑嘴角" to 0.0f,
                    "瘦下颌骨" to 0.0f, "瘦脸" to 0.3f, "瘦颧骨" to 0.0f, "瘦鼻" to 0.5f,
                    "眼睛角度" to 0.5f, "眼距" to 0.5f, "窄脸" to 0.0f, "调节人中" to 0.5f,
                    "额头" to 0.3f, "长鼻" to 0.5f)))
            mutableStyles.add(BeautyStyleObject("自然清新", 0, filter = "橘子元气1" to 0.3f,
                skins = hashMapOf("磨皮" to 0.6f, "美白" to 0.4f, "红润" to 0.2f, "锐化" to 0.5f,
                    "亮眼" to 0.5f, "美牙" to 0.4f, "去黑眼圈" to 0.0f, "去法令纹" to 0.0f),
                faces = hashMapOf("V脸" to 0.5f, "下巴" to 0.3f, "嘴型" to 0.4f, "圆眼" to 0.5f,
                    "大眼" to 0.5f, "小脸" to 0.0f, "开眼角" to 0.0f, "微笑嘴角" to 0.0f,
                    "瘦下颌骨" to 0.0f, "瘦脸" to 0.3f, "瘦颧骨" to 0.0f, "瘦鼻" to 0.5f,
                    "眼睛角度" to 0.5f, "眼距" to 0.5f, "窄脸" to 0.0f, "调节人中" to 0.5f,
                    "额头" to 0.3f, "长鼻" to 0.5f)))

            // Assigned only after the whole list is built, so isInitialized stays false if any
            // step above throws.
            styles = mutableStyles
        } else {
            val kv = MMKV.mmkvWithID("MULTI_PROCESS", MMKV.MULTI_PROCESS_MODE)!!
            // The literal "json" marks a missing key. In that case the cached index 0 is kept
            // unchanged.
            val json = kv.getString("save_beauty_style", "json")

            if (json != "json") {
                val style = GsonUtils.fromJson(json, BeautyStyleObject::class.java)
                style.isSelected = styles[0].isSelected
                // Only index 0 is refreshed from storage. The built-in styles stay as created on
                // the first call.
                styles[0] = style
            }
        }
        // Selection is recomputed on every call from the stored style name. This overrides any
        // selected value that came from the JSON, and more than one style is marked only if names
        // repeat.
        styles.forEach {
            it.isSelected = selected == it.name
        }
        return styles
    }

    fun getCameraMirror(context: Context): Boolean {
        // Passes straight through to the store. This object keeps no mirror state of its own.
        return BeautyConfigStores.INSTANCE.getCameraMirror(context)
    }

    fun setCameraMirror(context: Context, isMirror: Boolean) : Bundle? {
        // Returns whatever Bundle the store produces for the change, which may be null.
        return BeautyConfigStores.INSTANCE.setCameraMirror(context, isMirror)
    }
}
