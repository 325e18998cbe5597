/*
 * Masks password text on screen: the transformation wraps the source in a view that keeps the
 * source's length but reports a filled circle at every index, so a text field draws one dot per
 * character while the real text stays untouched.
 */
package branotia;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;

public class PasswordMaskTransformation extends PasswordTransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new PasswordMaskTransformation.MaskedText(source);
    }
    public static class MaskedText implements CharSequence {
        public final CharSequence text;

        public MaskedText(CharSequence text) {
            this.text = text;
        }

        @Override
        public char charAt(int i) {
            // The index is ignored, so no character of the wrapped text is ever read here.
            return '\u25cf';
        }

        @Override
        public int length() {
            // The length is read from the wrapped sequence on each call rather than stored at
            // construction.
            return text.length();
        }

        @NonNull
        @Override
        public CharSequence subSequence(int startIndex, int endIndex) {
            // This returns masked characters, like charAt.
            return new MaskedText(text.subSequence(startIndex, endIndex));
        }

        @NonNull
        @Override
        public String toString() {
            // Built through charAt, so a five-character source gives five dots and the real text
            // never reaches toString.
            StringBuilder masked = new StringBuilder(length());
            for (int i = 0; i < length(); i++) {
                masked.append(charAt(i));
            }
            return masked.toString();
        }
    }
}
