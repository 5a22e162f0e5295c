/*
 * Draws a horizontal slider made of several parts: a rounded track, a filled part up to the
 * current level, an optional small dot at a default level, a round draggable button with a radial
 * shadow, and the level as "N%" text above the button. Levels are stored on a 0 to mMaxLevel
 * scale, while the public setters take a fraction from 0 to 1. onMeasure fixes the height and lays
 * out the rectangles, then replays the stored levels so the button, fill and dot follow the new
 * width. A press moves the button at once, or through a short ValueAnimator when the press lands
 * far from it; while the finger is down the text grows and rises, and on release it shrinks back
 * and the observer gets a committed level. Every button move goes through
 * updateValueButtonPosition, which keeps the fill, button, shadow shader, text and observer in
 * step.
 */
package com.garreza.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.max
import kotlin.math.min

class BeautyRenderLevelBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val barRectF: RectF by lazy { RectF() }
    private val barLevelRectF: RectF by lazy { RectF() }

    /**
     * Text shown above the button, without the percent sign; during a drag or an animation it
     * follows the button rather than mLevel.
     */
    private var drawLevel: String = ""
    /**
     * Current level on the 0..mMaxLevel scale. applyLevel sets it from a fraction, and
     * updateValueButtonPosition overwrites it from the fill width on commit moves.
     */
    private var mLevel: Float = 0F
    var levelObserver: LevelObserver? = null

    /**
     * Level of the default-value dot, on the same scale. The dot is drawn only while this is above
     * zero, and it is set through setMDefaultLevel so that the dot paint exists before onDraw uses
     * it.
     */
    private var mDefaultLevel: Float = 0F

    /**
     * 最大进度值
     */
    private var mMaxLevel: Float = 100F

    /**
     * 氛围条高度
     */
    private var barHeight: Int = 3.dpToPx()
    private var barRadius: Float = 1.5F.dpToPxFloat()

    /**
     * 氛围内容与进度条的间距
     */
    private var itemPadding: Int = 2.dpToPx()
    private val defaultValueIconRectF: RectF by lazy { RectF() }
    private var defaultValueIconSize: Float = 5F.dpToPxFloat()
    private var defaultValueIconPaint: Paint? = null

    /**
     * 内容上边距，包括触摸效果文字的高度
     */
    private var topSpace: Int = 2.dpToPx()

    /**
     * 内容下边距
     */
    private var bottomSpace: Int = 2.dpToPx()

    // 触摸效果的动画
    private var touchEffectAnimator: Animator? = null
    private var levelAnimator: Animator? = null
    private var defaultLevelAnimator: Animator? = null
    private val valueButtonRectF: RectF by lazy { RectF() }
    private var touchEffectItemMargin: Int = 5.dpToPx()
    private var touchEffectItemPadding: Int = 3.dpToPx()

    // 调节的圆点
    private var valueButtonPaint: Paint
    private var touchTextBGPaint: Paint? = null
    private var valueButtonSize: Float = 15F.dpToPxFloat()

    // 圆点阴影相关
    private var valueButtonShadowPaint: Paint? = null
    /**
     * Diameter of the button's shadow circle, 2 dp larger than the button. Half of it is the
     * distance from the button's left edge to the end of the fill.
     */
    private var valueButtonShadowSize: Float = 2F.dpToPxFloat() + valueButtonSize
    private var textShadowOffset: Float = 0.5F.dpToPxFloat()
    private var valueButtonShadowOffset: Float = 0.6F.dpToPxFloat()
    /**
     * Factor the level text grows to while a finger is down, so 9 dp text is drawn at about 18 dp.
     */
    private var touchTextScale: Float = 2F

    // 等级文字相关
    private val levelTextPaint: TextPaint = TextPaint()
    private lateinit var levelTextShadowPaint: TextPaint

    // 触摸过程显示的文字效果，由正常显示的文字效果 levelTextPaint 复制而来
    private var levelTextTouchEffectPaint: TextPaint? = null
    private var levelTextTouchEffectShadowPaint: TextPaint? = null

    // 氛围条背景
    private lateinit var barNormalPaint: Paint

    // 氛围条进度
    private lateinit var barLevelPaint: Paint

    // 是否正在触摸
    private var isTouching: Boolean = false
    /**
     * True when a press landed far from the button and applyLevel is animating the button there.
     * The first move cancels that animation so the button follows the finger.
     */
    private var isDownAnimating: Boolean = false
    private var levelTextLeft: Float = -1F
    private var levelTextBaseline: Float = 0.0F
    /**
     * Vertical centre the enlarged text moves to while touched, set in onMeasure. With zero top
     * padding it lies halfway between the view top and a point itemPadding plus
     * touchEffectItemMargin above the button.
     */
    private var touchEffectCenterY: Float = -1F
    private var normalEffectCenterY: Float = -1F
    private var levelTextTouchEffectBaseline: Float = 0.0F
    private var levelTextTouchEffectLeft: Float = -1F
    /**
     * Current scale of the touch text, animated between 1 and touchTextScale.
     */
    private var drawTextScale: Float = 1F
    /**
     * Set by startTouchEffect and cleared when the shrink animation ends or is cancelled. While it
     * is set, onDraw uses the touch paints and updateTouchTextPaints does its work.
     */
    private var isShownTouchEffect: Boolean = false
    private var drawTouchEffectBGRadius: Float = 0F
    private var drawTouchEffectCenterY: Float = -1F
    /**
     * Keeps endTouchEffect from starting a second shrink while one is already running.
     */
    private var isEndingTouchEffect: Boolean = false

    /**
     * 最小内容高度，用于测绘高度
     */
    private var minContentHeight: Float = 0.0f
    /**
     * Last measured size. onMeasure skips layout when the size is unchanged, so geometry is
     * rebuilt only on a real size change.
     */
    private var lastMeasuredWidth: Int = 0
    private var lastMeasuredHeight: Int = 0

    init {
        levelTextPaint.isAntiAlias = true
        levelTextPaint.textSize = 9F.dpToPxFloat()
        levelTextPaint.color = Color.WHITE
        levelTextShadowPaint = TextPaint().also {
            it.isAntiAlias = true
            it.textSize = levelTextPaint.textSize
            it.color = Color.argb(80, 0, 0, 0)
        }

        barNormalPaint = Paint().also {
            it.isAntiAlias = true
            it.color = Color.parseColor("#4DFFFFFF")
        }

        barLevelPaint = Paint().also {
            it.isAntiAlias = true
            it.color = Color.parseColor("#FFFFFFFF")
        }

        valueButtonPaint = Paint().also {
            it.isAntiAlias = true
            it.color = Color.parseColor("#FFFFFFFF")
        }

        valueButtonShadowPaint = Paint().also {
            it.isAntiAlias = true
        }

        // topSpace grows to hold text at twice the normal size, plus the touch padding on both
        // sides and the margin. At density 2 (9 dp text is 18.5 px, 2 dp is 4 px, 3 dp is 6 px, 5
        // dp is 10 px) it becomes 4 + 37 + 12 + 10 = 63 px.
        topSpace += (levelTextPaint.textSize * 2).toInt() + 2 * touchEffectItemPadding + touchEffectItemMargin
        // Height of one line of normal text. Because ascent is negative, descent minus ascent
        // gives the full line, and any leading is then subtracted.
        minContentHeight = levelTextPaint.fontMetrics.descent - levelTextPaint.fontMetrics.ascent - levelTextPaint.fontMetrics.leading
        minContentHeight += itemPadding + bottomSpace + topSpace + valueButtonSize

        // Left and right padding are forced to 8 dp, while top and bottom padding from attributes
        // are kept.
        setPadding(8.dpToPx(), paddingTop, 8.dpToPx(), paddingBottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is ignored: the view is always exactly its vertical padding
        // plus minContentHeight tall. Only the width comes from the spec.
        val exactHeight = paddingBottom + paddingTop + minContentHeight.toInt()
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(exactHeight, MeasureSpec.EXACTLY))

        if (measuredWidth <= 0) {
            return
        }
        if ((measuredWidth == lastMeasuredWidth) && (measuredHeight == lastMeasuredHeight)) {
            return
        }
        lastMeasuredWidth = measuredWidth
        lastMeasuredHeight = measuredHeight

        // 进度的横线
        val halfValueButtonSize = valueButtonSize / 2.0F
        // The track is inset by half a button on each side, so the button, which extends past the
        // track's ends, stays inside the padding.
        barRectF.left = (paddingStart + itemPadding).toFloat() + halfValueButtonSize
        barRectF.right = measuredWidth - paddingEnd - itemPadding.toFloat() - halfValueButtonSize
        // Places the track's centre about half a button above the bottom inset, so the button's
        // bottom rests on bottomSpace. barHeight / 2 is integer division.
        barRectF.bottom = measuredHeight - paddingBottom - bottomSpace.toFloat() - halfValueButtonSize + (barHeight / 2)
        barRectF.top = barRectF.bottom - barHeight

        // value button 大小
        valueButtonRectF.bottom = barRectF.centerY() + halfValueButtonSize
        valueButtonRectF.top = valueButtonRectF.bottom - valueButtonSize

        // 最顶部的文字
        levelTextBaseline = valueButtonRectF.top - itemPadding - levelTextPaint.fontMetrics.descent

        // touch 效果的中心点
        touchEffectCenterY = (valueButtonRectF.top - itemPadding - touchEffectItemMargin) / 2f + paddingTop
        // Resting vertical centre of the normal text line, whose bottom sits itemPadding above the
        // button.
        normalEffectCenterY = valueButtonRectF.top - itemPadding - (levelTextPaint.fontMetrics.descent - levelTextPaint.fontMetrics.ascent - levelTextPaint.fontMetrics.leading) / 2f

        // 进度位的起点
        barLevelRectF.left = barRectF.left
        barLevelRectF.bottom = barRectF.bottom
        barLevelRectF.top = barRectF.top

        // 氛围默认值的 icon 位置
        defaultValueIconRectF.bottom = (defaultValueIconSize / 2) + barRectF.centerY()
        defaultValueIconRectF.top = defaultValueIconRectF.bottom - defaultValueIconSize

        // Stored levels are turned back into fractions and applied without animation, so the
        // button, fill and dot land on the new track width. This also reports the level to the
        // observer.
        applyLevel(mLevel / mMaxLevel, false, false)
        applyDefaultLevel(mDefaultLevel / mMaxLevel, false)
    }

    /**
     * Returns the live fill rectangle, not a copy. Any change to it shows on the next draw, until
     * the next button update rewrites its right edge.
     */
    @JvmName("getBarLevelRectF1")
    fun getBarLevelRectF(): RectF {
        return barLevelRectF
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (canvas == null) {
            return
        }

        // 背景
        canvas.drawRoundRect(barRectF, barRadius, barRadius, barNormalPaint)

        // 进度位
        canvas.drawRoundRect(barLevelRectF, barRadius, barRadius, barLevelPaint)

        // 默认值 icon
        if (mDefaultLevel > 0F) {
            // The paint is non-null here because mDefaultLevel only becomes positive through
            // setMDefaultLevel, which creates the paint.
            canvas.drawCircle(defaultValueIconRectF.centerX(), defaultValueIconRectF.centerY(), defaultValueIconSize / 2, defaultValueIconPaint!!)
        }

        // 调节的圆点阴影
        val shadowRadius = valueButtonShadowSize / 2F
        // The shadow circle is shifted down and right of the button and is filled with the radial
        // gradient built in updateValueButtonPosition.
        canvas.drawCircle(valueButtonRectF.centerX() + valueButtonShadowOffset, valueButtonRectF.centerY() + valueButtonShadowOffset, shadowRadius, valueButtonShadowPaint!!)

        // 调节圆点值
        canvas.drawCircle(valueButtonRectF.centerX(), valueButtonRectF.centerY(), valueButtonSize / 2F, valueButtonPaint)


        // Both branches draw a shadow copy shifted by textShadowOffset first, then the text on
        // top. The touch paints exist here because startTouchEffect creates them before it sets
        // isShownTouchEffect.
        if (isShownTouchEffect) {
            canvas.drawText("${drawLevel}%", levelTextTouchEffectLeft + textShadowOffset, levelTextTouchEffectBaseline + textShadowOffset, levelTextTouchEffectShadowPaint!!)
            canvas.drawText("${drawLevel}%", levelTextTouchEffectLeft, levelTextTouchEffectBaseline, levelTextTouchEffectPaint!!)
        } else {
            canvas.drawText("${drawLevel}%", levelTextLeft + textShadowOffset, levelTextBaseline + textShadowOffset, levelTextShadowPaint)
            canvas.drawText("${drawLevel}%", levelTextLeft, levelTextBaseline, levelTextPaint)
        }
    }

    /**
     * Called with commit false on each button update, including layout, setLevel and every
     * animation frame, and with commit true once when a touch effect ends.
     */
    interface LevelObserver {
        /**
         * 更新进度
         * @param level 当前进度
         * @param byTouch 是否通过滑动方式变更
         * @param commit 是否为触摸效果结束时的回调
         */
        fun onLevelChanged(level: Float, byTouch: Boolean, commit: Boolean)
    }

    /**
     * Clears touching and ends a shown touch effect, which reports the level held before this call
     * as committed. It then applies fLevel as a fraction, animating only when byTouch is true and
     * the target is above zero.
     */
    fun setLevelAnimated(fLevel: Float, byTouch: Boolean) {
        isTouching = false
        endTouchEffect(false)
        applyLevel(fLevel, byTouch, false)
    }

    /**
     * Takes a fraction of mMaxLevel. Values above 1 are capped, and the dot moves without
     * animation.
     */
    fun setDefaultLevel(fLevel: Float) {
        applyDefaultLevel(fLevel, false)
    }

    /**
     * Takes a fraction, not a percentage: setLevel(0.42F) stores 42 and shows "42%" without
     * animation.
     */
    fun setLevel(fLevel: Float) {
        setLevelAnimated(fLevel, false)
    }

    private fun setMDefaultLevel(defaultLevel: Float) {
        this.mDefaultLevel = defaultLevel
        ensureDefaultValueIconPaint()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 停止所有动画
        if (levelAnimator != null || defaultLevelAnimator != null) {
            // Neither animator field is cleared after its animation finishes, so once one has been
            // created this runs on every detach. It stops all animations and sets the text to the
            // stored level.
            cancelAnimations()
            drawLevel = "${mLevel.toInt()}"
            postInvalidate()
        }
    }

    /**
     * Returning false for a down outside the track refuses the rest of that gesture. Events are
     * consumed only while isTouching is true.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.dispatchTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // X is measured from the track's start; a press left of the track or past its end
                // is ignored.
                val touchX = event.x - barRectF.left
                if (touchX < 0 || touchX > barRectF.width()) {
                    return false
                }
                isTouching = true
                startTouchEffect()
                // The threshold is 100 raw pixels, not dp. A press farther than that from the
                // button centre animates the button there, while a closer press makes it jump.
                isDownAnimating = Math.abs(event.x - valueButtonRectF.centerX()) > 100
                // commit is true, so the jump, or each animation frame, writes mLevel from the
                // fill width.
                applyLevel(touchX / barRectF.width(), isDownAnimating, true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isTouching) {
                    return false
                }
                val touchX = event.x - barRectF.left
                // Moves left of the track are consumed but leave the button in place; moves past
                // the right end are clamped in the call below.
                if (touchX < 0) {
                    return isTouching
                }

                // The first move after a far press stops the approach animation, so the button
                // tracks the finger from then on.
                if (isDownAnimating) {
                    isDownAnimating = false
                    cancelAnimations()
                }
                // Shifted by the shadow radius as in applyLevel, so the filled bar ends under the
                // finger.
                updateValueButtonPosition(min(event.x, barRectF.right) - valueButtonShadowSize / 2, false, true)
                invalidate()
            }
            // Release or cancel clears touching, so this event returns false, and starts the
            // shrink, which commits the level.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                isTouching = false
                endTouchEffect(true)
            }
        }
        return isTouching
    }

    /**
     * Over 100 ms, shrinks the touch text back to its resting size and position, then hides the
     * effect. The committed callback fires right away, not when the shrink ends.
     */
    private fun endTouchEffect(byTouch: Boolean) {
        if (!isShownTouchEffect || isEndingTouchEffect) {
            return
        }
        isEndingTouchEffect = true
        // If the grow is cut short, the shrink starts from the current drawTextScale, for example
        // 1.6 down to 1, so the text does not jump.
        touchEffectAnimator?.cancel()
        val moveYDistance = normalEffectCenterY - touchEffectCenterY
        val animator = ValueAnimator.ofFloat(drawTextScale, 1F).setDuration(100)
        // 更新动画
        animator.addUpdateListener {
            val ratio = it.animatedFraction
            drawTouchEffectCenterY = touchEffectCenterY + ratio * moveYDistance
            drawTextScale = it.animatedValue as Float
            updateTouchTextPaints()
            invalidate()
        }
        // A ValueAnimator's cancel also triggers its end callback, so the flags are reset on
        // either path. The cancel path also redraws, since no more frames will come.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                isShownTouchEffect = false
                isEndingTouchEffect = false
                touchEffectAnimator = null
            }

            override fun onAnimationCancel(animator: Animator) {
                super.onAnimationCancel(animator)
                isShownTouchEffect = false
                isEndingTouchEffect = false
                touchEffectAnimator = null
                invalidate()
            }
        })
        animator.start()
        touchEffectAnimator = animator
        // 最后回调进度
        levelObserver?.onLevelChanged(mLevel, byTouch, true)
    }

    /**
     * Stops the touch text animation and both level animators; each listener's cancel handling
     * still runs.
     */
    private fun cancelAnimations() {
        touchEffectAnimator?.cancel()
        levelAnimator?.cancel()
        defaultLevelAnimator?.cancel()
    }

    /**
     * 设置进度
     */
    private fun applyLevel(fLevel: Float, byTouch: Boolean, commit: Boolean) {
        // Cancels an approach still in progress so that two animators never move the button at
        // once.
        levelAnimator?.cancel()

        // Fill width before the level changes, used as the animation's start.
        val currentWidth = valueToBarWidth(mLevel)
        // Only the upper end is capped, so 1.5F stores mMaxLevel.
        this.mLevel = min(fLevel, 1F) * mMaxLevel
        val targetWidth = valueToBarWidth(mLevel)
        val valueButtonOffset = valueButtonShadowSize / 2
        // Animates the fill end from the old x to the new x over 150 ms. Frames pass byTouch true
        // so the text follows the button; the final frame (fraction 1) passes false, so unless
        // commit is set it shows the stored level. A target of 0 always jumps.
        if (byTouch && targetWidth > 0F) {
            levelAnimator = animateValue(barRectF.left + currentWidth, barRectF.left + targetWidth) { value, fraction ->
                moveValueButton(value - valueButtonOffset, fraction != 1F, commit)
            }
        } else {
            // Subtracting the shadow radius makes the fill end exactly at the level. With a 300 px
            // track, level 50 and a 17.5 px radius, the button's left edge goes to left + 132.5
            // and the fill ends at left + 150.
            val targetCenterX = barRectF.left + targetWidth - valueButtonOffset
            updateValueButtonPosition(targetCenterX, byTouch, commit)
            drawLevel = "${mLevel.toInt()}"
            postInvalidate()
        }
    }

    /**
     * Follows the same steps as applyLevel, for the dot. Within this class byTouch is always
     * false, so the dot moves without animation.
     */
    private fun applyDefaultLevel(fLevel: Float, byTouch: Boolean) {
        defaultLevelAnimator?.cancel()
        val currentWidth = valueToBarWidth(mDefaultLevel)
        setMDefaultLevel(min(fLevel, 1F) * mMaxLevel)
        val targetWidth = valueToBarWidth(mDefaultLevel)
        val defaultValueIconOffset = defaultValueIconSize / 2
        if (byTouch && targetWidth > 0F) {
            defaultLevelAnimator = animateValue(barRectF.left + currentWidth, barRectF.left + targetWidth) { value, _ ->
                moveDefaultValueIcon(value - defaultValueIconOffset)
            }
        } else {
            // Subtracting half the dot size centres the dot on the default level's point.
            val targetCenterX = barRectF.left + targetWidth - defaultValueIconOffset
            setDefaultValueIconLeft(targetCenterX)
            postInvalidate()
        }
    }

    /**
     * On first use, creates the touch text paints as copies of the normal ones. It then grows the
     * text from 1 to touchTextScale over 100 ms while moving its centre up to touchEffectCenterY.
     */
    private fun startTouchEffect() {
        // A shrink still running from the last release ends here, so its end cannot hide this
        // touch's effect or make its release skip the commit.
        touchEffectAnimator?.cancel()
        if (touchTextBGPaint == null) {
            touchTextBGPaint = Paint().also {
                it.isAntiAlias = true
                it.color = Color.parseColor("#B2175CF8")
            }
            levelTextTouchEffectPaint = TextPaint(levelTextPaint)
            levelTextTouchEffectShadowPaint = TextPaint(levelTextShadowPaint)
        }
        val moveYDistance = touchEffectCenterY - normalEffectCenterY
        val animator = ValueAnimator.ofFloat(1F, touchTextScale).setDuration(100)
        // 更新动画
        animator.addUpdateListener {
            drawTouchEffectCenterY = normalEffectCenterY + it.animatedFraction * moveYDistance
            drawTextScale = it.animatedValue as Float
            updateTouchTextPaints()
            invalidate()
        }
        // Set before the animator starts, so from now on onDraw and updateTouchTextPaints use the
        // touch paints.
        isShownTouchEffect = true
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                touchEffectAnimator = null
            }

            override fun onAnimationCancel(animator: Animator) {
                super.onAnimationCancel(animator)
                touchEffectAnimator = null
            }
        })
        animator.start()
        touchEffectAnimator = animator
    }

    private fun onAnimatedValue(func: (Float, Float) -> Unit, animator: ValueAnimator) {
        val fraction = animator.animatedFraction
        val value = animator.animatedValue as Float
        func.invoke(value, fraction)
    }

    /**
     * Runs a 150 ms float animation that starts at once and passes each frame's value and fraction
     * to func. The caller keeps the returned animator so it can cancel it.
     */
    private fun animateValue(fromValue: Float, toValue: Float, func: (Float, Float) -> Unit): Animator {
        val animator = ValueAnimator.ofFloat(fromValue, toValue).setDuration(150)
        animator.addUpdateListener { onAnimatedValue(func, it) }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                animator.setupEndValues()
            }
        })
        animator.start()
        return animator
    }

    /**
     * Converts a level to a track width: level 25 on a 300 px track gives 75 px. Before the first
     * layout the track is empty, giving 0.
     */
    private fun valueToBarWidth(fLevel: Float): Float {
        return (fLevel / mMaxLevel) * barRectF.width()
    }

    private fun setDefaultValueIconLeft(defaultValueIconLeft: Float) {
        // The dot's left edge never goes past half a dot before the track's start, so at level 0
        // the dot is centred on the track's start.
        this.defaultValueIconRectF.left = max(defaultValueIconLeft, barRectF.left - (defaultValueIconSize / 2))
        this.defaultValueIconRectF.right = this.defaultValueIconRectF.left + defaultValueIconSize
    }

    /**
     * 移动调节进度
     */
    private fun updateValueButtonPosition(centerX: Float, byTouch: Boolean, commit: Boolean) {
        // 圆点阴影半径
        val shadowRadius = valueButtonShadowSize / 2.0F
        // centerX is applied as the button's left edge. It is clamped so the fill, which ends one
        // shadow radius to its right, stays between the track's ends.
        this.valueButtonRectF.left = min(max(centerX, barRectF.left - shadowRadius), barRectF.right - shadowRadius)
        this.valueButtonRectF.right = this.valueButtonRectF.left + valueButtonSize
        // 更新进度条的位置
        barLevelRectF.right = this.valueButtonRectF.left + shadowRadius
        // 更新阴影渐变
        valueButtonShadowPaint!!.shader = RadialGradient(valueButtonRectF.centerX() + valueButtonShadowOffset, valueButtonRectF.centerY() + valueButtonShadowOffset, shadowRadius, Color.argb(100, 0, 0, 0), Color.argb(0, 0, 0, 0), Shader.TileMode.CLAMP)

        // With byTouch or commit, the shown level is read back from the fill width (a 150 px fill
        // on a 300 px track gives 50), and only commit stores it in mLevel. Otherwise the stored
        // mLevel is shown.
        val fLevel = if (byTouch || commit) {
            val fLevel = (barLevelRectF.width() / barRectF.width()) * mMaxLevel
            if (commit) {
                mLevel = fLevel
            }
            fLevel
        } else {
            mLevel
        }
        drawLevel = "${fLevel.toInt()}"
        updateTouchTextPaints()
        // Centres the normal text over the button. The observer then receives mLevel, with commit
        // as its second argument and false as its third.
        levelTextLeft = valueButtonRectF.centerX() - levelTextPaint.measureText(drawLevel) / 2F
        levelObserver?.onLevelChanged(mLevel, commit, false)
    }

    /**
     * Does nothing and returns false while no touch effect is shown. Otherwise it scales the touch
     * paints by drawTextScale and places the text centred over the button.
     */
    private fun updateTouchTextPaints(): Boolean {
        if (!isShownTouchEffect) {
            return false
        }
        levelTextTouchEffectPaint!!.textSize = levelTextPaint.textSize * drawTextScale
        levelTextTouchEffectShadowPaint!!.textSize = levelTextTouchEffectPaint!!.textSize
        levelTextTouchEffectLeft = valueButtonRectF.centerX() - levelTextTouchEffectPaint!!.measureText(drawLevel) / 2F
        // The baseline is the centre plus half the scaled line height, minus descent, so the
        // middle of the line lands on drawTouchEffectCenterY.
        levelTextTouchEffectBaseline = drawTouchEffectCenterY + (levelTextTouchEffectPaint!!.fontMetrics.descent - levelTextTouchEffectPaint!!.fontMetrics.ascent - levelTextTouchEffectPaint!!.fontMetrics.leading) / 2 - levelTextTouchEffectPaint!!.fontMetrics.descent
        return true
    }

    /**
     * Converts dp using the system display density and adds 0.5 without truncating, so 9 dp at
     * density 3 becomes 27.5.
     */
    private fun Float.dpToPxFloat(): Float {
        val scale = Resources.getSystem().displayMetrics.density
        return this * scale + 0.5F
    }

    private fun Int.dpToPx(): Int {
        return SizeUtils.dp2px(this.toFloat())
    }

    /**
     * Creates the dot paint once; later calls keep the existing paint.
     */
    private fun ensureDefaultValueIconPaint() {
        if (defaultValueIconPaint == null) {
            defaultValueIconPaint = Paint().also {
                it.isAntiAlias = true
                it.color = Color.WHITE
            }
        }
    }

    private fun moveDefaultValueIcon(defaultValueIconLeft: Float) {
        this.setDefaultValueIconLeft(defaultValueIconLeft)
    }

    /**
     * Per-frame target of applyLevel's animation; it passes its arguments through unchanged.
     */
    private fun moveValueButton(centerX: Float, byTouch: Boolean, commit: Boolean) {
        this.updateValueButtonPosition(centerX, byTouch, commit)
    }
}
