// Stand-in for the text library's builder: appends pieces of text (a null piece adds nothing).
package shared.text.util.builder;

import android.text.SpannableStringBuilder;

public class TextBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public static TextBuilder create(CharSequence start) {
        return new TextBuilder().append(start);
    }

    public TextBuilder append(CharSequence piece) {
        if (piece != null) {
            text.append(piece);
        }
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
