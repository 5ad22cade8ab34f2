// Stand-in for the obfuscated game engine's text (drawing nothing): keeps its string; size is estimated from the font size.
package org.anddev.andengine.d.f;

public class a_2 extends org.anddev.andengine.d.a {
	private final org.anddev.andengine.opengl.b.a_2 font;
	private String text;

	public a_2(float x, float y, org.anddev.andengine.opengl.b.a_2 font, String text, int maxLength) {
		super(x, y, 0, 0);
		this.font = font;
		a(text);
	}

	/** set text; its size becomes half the font size wide per character and the font size high */
	public final void a(String text) {
		this.text = text;
		setSize(text.length() * font.getSize() / 2, font.getSize());
	}

	public final String getText() { return text; }
}
