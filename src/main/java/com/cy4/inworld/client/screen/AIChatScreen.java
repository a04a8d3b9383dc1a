/*
 * Chat screen for one NPC that does not pause the game. The constructor gets the ClientAIChat for
 * the id. m_7856_ places a borderless text field under the panel, and each render redraws the
 * messages from the bottom up, the thinking indicator, a tiled texture frame, the name tag, the
 * close button and the input outline. The panel size is recomputed from the window in init, render
 * and click handling rather than stored. Pressing enter in the field clears it and sends the
 * trimmed text to the chat.
 */
package com.cy4.inworld.client.screen;

import com.cy4.inworld.client.ClientAIChat;
import com.cy4.inworld.client.UIHelper;
import com.cy4.inworld.client.screen.el.CustomTextField;
import com.cy4.inworld.init.NPCInit;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.IOException;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ComponentRenderUtils;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class AIChatScreen extends Screen {
	/**
	 * Fraction of each window dimension that the panel and input strip take up.
	 */
	public static final float screenWidth = 0.625f;
	public static final float screenHeight = 0.625f;

	final String id;
	private CustomTextField input; // we are using the textbox
	public ClientAIChat chat; // main ai

	public AIChatScreen(String id) {
		super(Component.m_237119_());
		this.id = id;

		// On failure the error is printed and chat is left unassigned; the first render then closes
		// the screen.
		try {
			 chat = ClientAIChat.getOrCreate(id, NPCInit.get(id));
		} catch (IOException | RuntimeException e){
			e.printStackTrace();
		}
	}

	@Override
	public boolean m_7043_() {
		return false; // we are not pausing the game
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		int inputsize = 30; // space for input
		int inputoffset = 10;

		Window w = Minecraft.m_91087_().m_91268_();

		int xSize = (int) (screenWidth * w.m_85445_()); // scaling
		// Thirty pixels are taken from the panel height for the input strip. For window values of
		// 320 and 240 and a screen of the same size, xSize = 200, ySize = 150 - 30 = 120, x = 60
		// and y = (240 - 120 - 30) / 2 = 45.
		int ySize = (int) ((screenHeight * w.m_85446_()) - inputsize);

		int x = (this.f_96543_ - xSize) / 2;
		int y = (this.f_96544_ - ySize - inputsize) / 2;

		// The field starts 16 pixels below the panel bottom, is 20 pixels tall, and runs from 4
		// pixels left of the panel to 12 pixels past its right edge.
		input = new CustomTextField(f_96547_, x - 4, y + ySize + inputsize / 2 + 1, xSize + 16, inputsize - inputoffset, Component.m_237119_());
		input.setBordered(false); // don't show border
		input.setMaxLength(50);
		// Enter in the field calls inputSubmitted with the current text.
		input.setCompletion(s -> {
			inputSubmitted(s);
		});

		input.setHint((Component.m_237113_("Type to talk").m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GRAY))));
		m_7787_(input);
		m_264313_(input);
	}

	@Override
	public void m_86600_() {
		input.tick();
		super.m_86600_();
	}

	@Override
	public void m_86412_(PoseStack stack, int mouseX, int mouseY, float partialTicks) {
		// This handles a constructor failure: the screen closes on its first frame instead of
		// drawing without a chat.
		if (chat == null) { // the chat could not be created
			this.m_7379_();
			return;
		}
		UIHelper.resetColor();
		this.m_7333_(stack); // render dark gray bg

		UIHelper.bind(new ResourceLocation("inworldexperience", "textures/gui/chat.png")); // bind this resource

		int inputsize = 30; // space for input
		int inputoffset = 10;

		Window w = Minecraft.m_91087_().m_91268_();

		int xSize = (int) (screenWidth * w.m_85445_()); // scaling
		int ySize = (int) ((screenHeight * w.m_85446_()) - inputsize);

		int x = (this.f_96543_ - xSize) / 2;
		int y = (this.f_96544_ - ySize - inputsize) / 2;

		m_93172_(stack, x, y, x + xSize, y + ySize, 0xFF7B7B7B); // gray bg

		// lines start

		int lineWidth = 16; // width of line
		// While thinking, the bottom row (4 plus the 16-pixel line height) is left free for the
		// indicator drawn after the loop.
		int yoffset = chat.isThinking() ? 20 : 4;
		// Entry 0 is drawn nearest the bottom, and each later entry is placed above the previous
		// one.
		for (int j = 0; j < chat.getMessages().size(); j++) {
			var entry = chat.getMessages().get(j);
			boolean isAiSender = entry.getFirst();
			String message = entry.getSecond();
			// Messages are wrapped to the panel width minus 35 pixels, which leaves room for the
			// icon column on the left.
			List<FormattedCharSequence> list = ComponentRenderUtils.m_94005_(Component.m_237113_(message), xSize - 35, f_96547_);
			boolean drawIcon = true;
			// Lines are drawn from last to first because each row is placed higher than the one
			// before it, so the message still reads top to bottom.
			for (int i = list.size() - 1; i >= 0; i--) {
				FormattedCharSequence o = list.get(i);
				if (o != null) {
					// The row is skipped once its top would pass the panel top. Because yoffset
					// stops growing, the lines of later entries fail the same test, and their
					// icons are skipped as well.
					if (yoffset + lineWidth > ySize + 4) { // if line is off the screen

						drawIcon = false;
						break;

					} else {
						if (!isAiSender) { // highlight line of this sender
							m_93172_(stack, x, y + ySize - yoffset, x + xSize, y + ySize - yoffset - lineWidth, 0xFF676767);
						}
						f_96547_.m_92744_(stack, list.get(i), x + 24, y + ySize - yoffset - 8 - 4, 0xffffff);
						yoffset += lineWidth;
					}
				}
			}

			if (drawIcon) {
				// The icon texture depends on the sender: AI entries use a texture fetched from
				// the client, and others use the NPC's texture under textures/entity/ai.
				UIHelper.bind(isAiSender ? f_96541_.f_91074_.m_108560_() : new ResourceLocation("inworldexperience", "textures/entity/ai/" + NPCInit.get(id).texture() + ".png"));
				// Drawn after the lines, so yoffset puts the icon beside the message's topmost
				// line.
				UIHelper.betterBlit(stack, x+6, y+ySize-8+10-yoffset, 12.0F, 12.0F, 12.0F, 12.0F, 96.0F, 96.0F);
			}


		}

		if (chat.isThinking()) {
			m_93172_(stack, x, y + ySize - 4, x + xSize, y + ySize - 4 - lineWidth, 0xFF676767);
			// The counter from m_46467_ is divided by 3, taken mod 3 and increased by 1, giving
			// one to three dots. For example, 7 gives 2, then 2, then 3 dots.
			int prog = (int) ((f_96541_.f_91073_.m_46467_()/3)%3)+1;
			UIHelper.drawStringWithBorder(stack, NPCInit.get(id).displayName()+" is thinking" +".".repeat(prog), x + 24, y + ySize -15, 0xFFCEF0ED, 0xFF000000);
			UIHelper.bind(new ResourceLocation("inworldexperience", "textures/entity/ai/" + NPCInit.get(id).texture() + ".png"));
			UIHelper.betterBlit(stack, x+6, y+ySize-18, 12.0F, 12.0F, 12.0F, 12.0F, 96.0F, 96.0F);
		}

		// Draw frame
		UIHelper.bind(new ResourceLocation("inworldexperience", "textures/gui/chat.png"));

		UIHelper.blit(stack, x - 8, y - 8, 0, 0, 15, 15); // draws the top left corner
		// The top right piece is 30x30 instead of 15x15, so it covers the last 15 columns of the
		// top edge and the first 15 rows of the right edge. The top and right loops below skip
		// those spans.
		UIHelper.blit(stack, x + xSize - 22, y - 8, 48, 0, 30, 30); // draws top right corner

		UIHelper.blit(stack, x - 8, y + ySize - 8, 0, 18, 15, 16); // draws bottom left
		UIHelper.blit(stack, x + xSize - 7, y + ySize - 8, 18, 18, 15, 16); // draws bottom right

		for (int i = 0; i < xSize - 14; i++) {
			if (i < xSize - 29) {
				UIHelper.blit(stack, x + 7 + i, y - 8, 16, 0, 1, 15); // top line
			}
			UIHelper.blit(stack, x + 7 + i, y + ySize - 8, 16, 18, 1, 16); // bottom line
		}

		for (int i = 0; i < ySize - 15; i++) {
			UIHelper.blit(stack, x - 8, y + 7 + i, 0, 16, 15, 1); // left line
			if (i > 14) {
				UIHelper.blit(stack, x + xSize - 7, y + 7 + i, 18, 16, 15, 1); // right line
			}
		}
		// The hover box is about 16x16 around the close button drawn at x + xSize - 12, y - 3.
		boolean cross = mouseX > x + xSize - 13 && mouseX < x + xSize + 3 && mouseY > y - 4 && mouseY < y + 12;
		if (cross) {
			UIHelper.blit(stack, x + xSize - 12, y - 3, 237, 17, 15, 15); // close button, hovered
		} else {
			UIHelper.blit(stack, x + xSize - 12, y - 3, 237, 0, 15, 15); // close button
		}

		// draw the name tag part and text
		String name = NPCInit.get(id).displayName();
		int textwidth = UIHelper.getWidth(name);

		UIHelper.blit(stack, x - 8, y - 16, 33, 0, 3, 11);
		// The name tag is a 3-pixel left cap, then textwidth + 10 one-pixel middle slices from x -
		// 5, then a right cap at x + 4 + textwidth.
		for (int i = 0; i < textwidth + 10; i++) {
			UIHelper.blit(stack, x - 5 + i, y - 16, 36, 0, 1, 11);
		}
		UIHelper.blit(stack, x + 4 + textwidth, y - 16, 37, 0, 3, 11); // name end

		UIHelper.drawStringWithBorder(stack, name, x, y - 11, 0xFF3F3F3F, 0xFFC6C6C6);

		// The outline is -1 when m_93696_ is true on the field, and -7829368 otherwise.
		int i = this.input.m_93696_() ? -1 : -7829368; // color of input outline
		m_93172_(stack, x - 8, y + ySize + inputoffset, x + xSize + 8, y + ySize + inputsize, 0xFF000000); // bit of border
		m_274388_(stack, x - 8, y + ySize + inputoffset, xSize+16, inputsize - inputoffset, i);

		input.m_86412_(stack, mouseX, mouseY, partialTicks); // render

		super.m_86412_(stack, mouseX, mouseY, partialTicks); // render widgets
	}

	@Override
	public boolean m_6348_(double pMouseX, double pMouseY, int pButton) {

		if (pButton == 0) { // click event
			Window w = Minecraft.m_91087_().m_91268_();

			int xSize = (int) (screenWidth * w.m_85445_());
			// ySize is not reduced by inputsize here, but y still equals render's y, because
			// render subtracts inputsize twice: (h - (S - 30) - 30) / 2 = (h - S) / 2. The close
			// test uses only x, y and xSize.
			int ySize = (int) (screenHeight * w.m_85446_());

			int x = (this.f_96543_ - xSize) / 2;
			int y = (this.f_96544_ - ySize) / 2;

			if (pMouseX > x + xSize - 13 && pMouseX < x + xSize + 3 && pMouseY > y - 4 && pMouseY < y + 12) {
				this.m_7379_();
				UIHelper.click();
			}
		}

		// The click is passed on to super even after the screen has closed.
		return super.m_6348_(pMouseX, pMouseY, pButton);
	}

	@Override
	public boolean m_5534_(char pCodePoint, int pModifiers) {
		// Typed characters go only to the field.
		return this.input.m_5534_(pCodePoint, pModifiers);
	}

	@Override
	public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) { // always override this from the
		// CustomTextField otherwise keys wont register
		if (this.input.m_7933_(pKeyCode, pScanCode, pModifiers)) {
			return true;
		} else {
			// While the field is m_93696_ and visible, every key except code 256 is consumed here,
			// so only that key reaches super.
			return this.input.m_93696_() && this.input.isVisible() && pKeyCode != 256 ? true : super.m_7933_(pKeyCode, pScanCode, pModifiers);
		}
	}

	/**
	 * The field is cleared before sending. Failures from chat are printed and the text is not
	 * kept.
	 */
	public void inputSubmitted(String input) { // called every time player presses enter in the textfield
		UIHelper.click();
		this.input.setValue("");
		try {
			chat.chat(input.trim());
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Adds size empty entries for the sender, and each one takes at least one row when rendered.
	 */
	public void space(boolean sender, int size) { // just add spaces
		for (int i = 0; i < size; i++) {
			chat.add(sender, "");
		}
	}

	public void space(boolean sender) {
		this.space(sender, 1);
	}

}
