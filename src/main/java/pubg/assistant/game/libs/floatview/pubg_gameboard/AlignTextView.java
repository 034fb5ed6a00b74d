/*
 * Text view that justifies text by drawing each character itself and spreading a line's spare
 * width evenly over the gaps between characters. onDraw walks the laid-out lines and passes every
 * line but the last to drawAlignedText; the last line is drawn left-aligned unless
 * alignOnlyOneLine is set and the text fits on one line. Text that is not a plain String falls
 * back to normal TextView drawing.
 */
package pubg.assistant.game.libs.floatview.pubg_gameboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import pubg.assistant.game.libs.floatview.R;

public class AlignTextView extends AppCompatTextView {

    /**
     * Read from the alignOnlyOneLine XML attribute; false by default.
     */
    public boolean alignOnlyOneLine;

    public AlignTextView(Context context) {
        this(context, null);
    }

    public AlignTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
        alignOnlyOneLine = typedArray.getBoolean(R.styleable.AlignTextView_alignOnlyOneLine, false);
        typedArray.recycle();

        //设置画笔颜色
        setTextColor(getCurrentTextColor());
    }

    /**
     * Draws the characters one by one from the left padding, adding the same gap after each.
     * Example: a measured width of 300, padding of 10 per side and a natural line width of 250
     * over 6 characters leave 30 spare pixels, so each of the 5 gaps gets 6.
     */
    public final void drawAlignedText(Canvas canvas, String text, float baseline, float realLineWidth) {
        //文字太少，不做处理
        if (text.length() < 1) {
            return;
        }

        float x = getPaddingLeft();

        boolean lastCharIsNextLine = text.charAt(text.length() - 1) == '\n';
        //以换行结尾或只有一个字符时直接绘制
        int textCharGapCount = text.length() - 1;
        if (lastCharIsNextLine || textCharGapCount == 0) {
            canvas.drawText(text, x, baseline, getPaint());
            return;
        }

        //计算每个文字的x坐标间隔
        float extra = getMeasuredWidth() - realLineWidth - getPaddingLeft() - getPaddingRight();
        float gap = extra / textCharGapCount;

        for (int i = 0; i < text.length(); i++) {
            String str = String.valueOf(text.charAt(i));
            float charWidth = StaticLayout.getDesiredWidth(str, getPaint());

            //绘制出指定位置的这个文字
            canvas.drawText(str, x, baseline, getPaint());

            //居手机屏幕左部的位置+(文字宽度+文字横向间距)*i，是最新的绘制文字位置
            x += charWidth + gap;
        }
    }

    /**
     * For String text super.onDraw is skipped, so only the lines drawn here appear.
     */
    @Override
    public void onDraw(Canvas canvas) {
        //获取原本的文本
        CharSequence t = getText();
        if (!(t instanceof String)) {
            super.onDraw(canvas);
            return;
        }

        //text是原本的文本
        final String text = (String) t;

        //获取文本布局
        Layout layout = getLayout();
        //遍历每一行进行绘制
        for (int i = 0; i < layout.getLineCount(); i++) {
            //文字的基线
            int lineBaseline = layout.getLineBaseline(i);
            //文字基线位置加上paddingTop
            int baseline = getPaddingTop() + lineBaseline;
            //开始位置和结束位置
            int start = layout.getLineStart(i);
            // getLineEnd counts a trailing newline, so a line that ends a paragraph reaches
            // drawAlignedText ending in '\n' and is drawn unjustified.
            int end = layout.getLineEnd(i);


            //如果只做一行文字的对齐，判断当前行是否能匹配
            if (alignOnlyOneLine && layout.getLineCount() == 1) {
                //真正的占屏幕宽度
                float realWidth = StaticLayout.getDesiredWidth(text, start, end, getPaint());
                String lastLineStr = text.substring(start, end);
                drawAlignedText(canvas, lastLineStr, baseline, realWidth);
            } else if (i == layout.getLineCount() - 1) {
                //最后一行不需要位置对齐
                String lastLineStr = text.substring(start);
                canvas.drawText(lastLineStr, getPaddingLeft(), baseline, getPaint());
                break;
            } else {
                //其他常规行的位置对齐
                float realWidth = StaticLayout.getDesiredWidth(text, start, end, getPaint());
                String lastLineStr = text.substring(start, end);
                drawAlignedText(canvas, lastLineStr, baseline, realWidth);
            }
        }


    }

    /**
     * onDraw paints with getPaint directly, so the paint colour must follow every text colour
     * change.
     */
    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        getPaint().setColor(color);
    }
}
