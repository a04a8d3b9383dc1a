/*
 * Fetches a map archive from the configured URL, unzips it into saves/, and then offers to load
 * the level named "InworldExperience". The level list loads asynchronously from the constructor
 * and is polled each frame. Download and Unzipper report through the Observer update callback,
 * which swaps a completed download for an unzipper and reloads the level list once unzipping is
 * done. updateButtons derives which buttons are active and visible from the level list, download
 * and unzipper. It needs the buttons created in m_7856_.
 */
package com.cy4.inworld.client.screen;

import com.cy4.inworld.client.UIHelper;
import com.cy4.inworld.client.screen.el.ProgressBar;
import com.cy4.inworld.config.ClientConfig;
import com.cy4.inworld.download.Download;
import com.cy4.inworld.download.Unzipper;
import com.google.common.collect.Iterators;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import javax.annotation.Nullable;

import net.minecraft.CrashReport;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.GenericDirtMessageScreen;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.level.storage.LevelStorageException;
import net.minecraft.world.level.storage.LevelStorageSource;
import net.minecraft.world.level.storage.LevelSummary;

public class DownloadManagerScreen extends Screen implements Observer {
	private final Screen currentScreen;
	/**
	 * Placed and reset to zero progress each time m_7856_ runs.
	 */
	private ProgressBar bar = new ProgressBar();

	private Button start;
	private Button pause;
	private Button resume;
	private Button cancel;

	private Button play;
	private Button back;

	private Download download;
	private Unzipper unzipper;
	/**
	 * Set once unzipping finishes, so the level list is reloaded only once.
	 */
	private boolean fullyComplete = false;

	/**
	 * Replaced in update after unzipping, and polled each frame by render.
	 */
	private CompletableFuture<List<LevelSummary>> pendingLevels;
	private List<LevelSummary> levels;

	private List<FormattedCharSequence> subtitletext;

	public DownloadManagerScreen(Screen currentScreen) {
		super(Component.m_237119_());
		this.currentScreen = currentScreen;
		// The result is taken right away only if the future has already completed; otherwise
		// levels stays null until render sees it.
		this.pendingLevels = this.loadLevels();
		this.handleNewLevels(this.pollLevelsIgnoreErrors());
	}

	@Nullable
	private List<LevelSummary> pollLevelsIgnoreErrors() {
		try {
			// getNow(null) gives null while loading is pending, and the catch also turns a
			// cancelled or failed load into null.
			return pendingLevels.getNow(null);
		} catch (CancellationException | CompletionException e) {
			return null;
		}
	}

	private void handleNewLevels(@Nullable List<LevelSummary> summaries) {
		this.levels = summaries;
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		int sizeX = f_96543_ - 50;
		int sizeY = 30;

		bar.loc((f_96543_ - sizeX) / 2, f_96544_ - 70, sizeX, sizeY);
		bar.setProgress(0.0F);
		bar.setLabel("Press Start to begin.");

		// The width scales with the aspect ratio. On a 400x240 screen, width = 20000 / 240 = 83
		// and part = (400 - 83) / 4 = 79, so start, pause and cancel sit at 79, 158 and 237, and
		// play and back sit at 118 and 197.
		int buttonWidth = 50*f_96543_/f_96544_;
		int buttonHeight = 20;
		int part = (f_96543_ - buttonWidth) / 4;
		int posY = this.f_96544_ - 32;
		start = Button.m_253074_(Component.m_237115_("inworldexperience.download.start"), b -> actionStart()).m_252987_(part*1, posY, buttonWidth, buttonHeight).m_253136_();
		pause = Button.m_253074_(Component.m_237115_("inworldexperience.download.pause"), b -> actionPause()).m_252987_(part*2, posY, buttonWidth, buttonHeight).m_253136_();
		// Resume shares the pause position. updateButtons makes only one of the two visible.
		resume = Button.m_253074_(Component.m_237115_("inworldexperience.download.resume"), b -> actionResume()).m_252987_(part*2, posY, buttonWidth, buttonHeight).m_253136_();
		cancel = Button.m_253074_(Component.m_237115_("inworldexperience.download.cancel"), b -> actionCancel()).m_252987_(part*3, posY, buttonWidth, buttonHeight).m_253136_();
		play = Button.m_253074_(Component.m_237115_("inworldexperience.download.play"), b -> actionPlay()).m_252987_((int) (part*1.5f), posY, buttonWidth, buttonHeight).m_253136_();
		back = Button.m_253074_(Component.m_237115_("inworldexperience.download.back"), b -> actionBack()).m_252987_((int) (part*2.5f), posY, buttonWidth, buttonHeight).m_253136_();

		this.m_142416_(start);
		this.m_142416_(pause);
		this.m_142416_(resume);
		this.m_142416_(cancel);
		this.m_142416_(play);
		this.m_142416_(back);

		updateButtons();

		subtitletext = UIHelper.createWrappedText(Component.m_237115_("inworldexperience.download.desc"), 250);
	}

	private boolean isInworldLevel(LevelSummary s) {
		// A level counts as the target only when m_78361_ equals "InworldExperience" exactly.
		return s.m_78361_().equals("InworldExperience");
	}

	private boolean hasInworldLevel() {
		if (levels == null) {
			return false;
		}
		for (LevelSummary sum : levels) {
			if (this.isInworldLevel(sum)) {
				return true;
			}
		}
		return false;
	}

	private boolean hasLoaded() {
		if (levels == null) {
			return false;
		}
		// The candidate count is read from storage again on each call. If storage throws, the
		// count is 0, so only an empty list counts as loaded.
		return levels.size() == getNumLevelCandidates();
	}

	private int getNumLevelCandidates() {
		LevelStorageSource.LevelCandidates candidates;

		try {
			candidates = Minecraft.m_91087_().m_91392_().m_230833_();
		} catch (LevelStorageException e) {
			return 0;
		}

		return Iterators.size(candidates.iterator());
	}

	private CompletableFuture<List<LevelSummary>> loadLevels() {
		LevelStorageSource.LevelCandidates candidates;
		try {
			candidates = Minecraft.m_91087_().m_91392_().m_230833_();
		} catch (LevelStorageException e) {
			return CompletableFuture.completedFuture(List.of());
		}

		// When m_230843_ is true, CreateWorldScreen.m_232896_ is called and an already-complete
		// empty list is returned.
		if (candidates.m_230843_()) {
			CreateWorldScreen.m_232896_(Minecraft.m_91087_(), null);
			return CompletableFuture.completedFuture(List.of());
		} else {
			// A failed load is reported through m_231412_ and turned into an empty list, so the
			// future still completes normally.
			return Minecraft.m_91087_().m_91392_().m_230813_(candidates).exceptionally(throwable -> {
				Minecraft.m_91087_().m_231412_(CrashReport.m_127521_(throwable, "Couldn't load level list"));
				return List.of();
			});
		}
	}

	public void actionStart() {
		UIHelper.click();
		try {
			// If the configured URL is malformed, the exception is printed and download keeps its
			// previous value, so the buttons stay as they were.
			download = new Download(new URL(ClientConfig.mapUrl.get()));
			download.addObserver(this);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		updateButtons();
	}

	public void actionPause() {
		UIHelper.click();
		// Only reachable while download is non-null: pause is enabled only while DOWNLOADING,
		// resume only while PAUSED.
		download.pause();
		updateButtons();
	}

	public void actionResume() {
		UIHelper.click();
		download.resume();
		updateButtons();
	}

	public void actionCancel() {
		UIHelper.click();
		// Clearing both fields returns updateButtons to the idle branch with start enabled.
		if (download != null) {
			download.cancel();
			download = null;
		}
		if (unzipper != null) {
			unzipper.cancel();
			unzipper = null;
		}
		updateButtons();
	}

	public void actionPlay() {
		UIHelper.click();
		// Loads the first matching level, and does nothing if there is none or the list is not
		// loaded yet.
		if (levels != null) {
			for (LevelSummary sum : levels) {
				if (this.isInworldLevel(sum)) {
					loadWorld(sum);
					return;
				}
			}
		}
	}

	public void actionBack() {
		UIHelper.click();
		m_7379_();
	}

	private void loadWorld(LevelSummary summary) {
		// Loading proceeds only when m_78255_ returns true for the level id. The message screen is
		// set before m_233133_ is called.
		if (Minecraft.m_91087_().m_91392_().m_78255_(summary.m_78358_())) {
			queueLoadScreen();
			Minecraft.m_91087_().m_231466_().m_233133_(this, summary.m_78358_());
		}
	}

	private void queueLoadScreen() {
		Minecraft.m_91087_().m_91346_(new GenericDirtMessageScreen(Component.m_237115_("selectWorld.data_read")));
	}

	public void updateButtons() {
		// Buttons that render does not draw are hidden, so they take no clicks: play and back show
		// only once the level exists, the idle start (below) only once the list has loaded.
		this.play.f_93624_ = this.back.f_93624_ = this.hasInworldLevel();
		// Once the level exists, every download control is disabled regardless of the download
		// state.
		if (this.hasInworldLevel()) {
			this.start.f_93623_ = false;
			this.pause.f_93623_ = false;
			this.resume.f_93623_ = false;
			this.cancel.f_93623_ = false;
		} else {
			if (download == null) {
				// With no download but an unzipper present, cancel is enabled only while unzipping
				// is still running.
				if (unzipper != null) {
					if (unzipper.done) {
						start.f_93623_ = false;
						pause.f_93623_ = false;
						resume.f_93623_ = false;
						cancel.f_93623_ = false;
					} else {
						start.f_93623_ = false;
						pause.f_93623_ = false;
						resume.f_93623_ = false;
						cancel.f_93623_ = true;
						pause.f_93624_ = true;
						resume.f_93624_ = false;
					}
				} else {
					// Idle state: start is enabled, but it is shown only once the level list count
					// matches the candidates.
					start.f_93623_ = true;
					start.f_93624_ = this.hasLoaded();
					pause.f_93623_ = false;
					resume.f_93623_ = false;
					cancel.f_93623_ = false;
					pause.f_93624_ = true;
					resume.f_93624_ = false;
				}
			} else {
				// Any status but DOWNLOADING, PAUSED and ERROR, including COMPLETE, disables
				// everything. Error and default keep pause/resume visibility from the previous
				// state.
				switch (download.getStatus()) {
					case Download.DOWNLOADING:
						start.f_93623_ = false;
						pause.f_93623_ = true;
						resume.f_93623_ = false;
						cancel.f_93623_ = true;
						pause.f_93624_ = true;
						resume.f_93624_ = false;
						break;
					case Download.PAUSED:
						start.f_93623_ = false;
						pause.f_93623_ = false;
						resume.f_93623_ = true;
						cancel.f_93623_ = true;
						pause.f_93624_ = false;
						resume.f_93624_ = true;
						break;
					case Download.ERROR:
						start.f_93623_ = false;
						pause.f_93623_ = false;
						resume.f_93623_ = false;
						cancel.f_93623_ = true;
						break;
					default:
						start.f_93623_ = false;
						pause.f_93623_ = false;
						resume.f_93623_ = false;
						cancel.f_93623_ = false;
						break;
				}
			}
		}
	}

	@Override
	public void m_86412_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		List<LevelSummary> list = pollLevelsIgnoreErrors();
		// The comparison is by reference. Once the future completes, getNow returns the same list
		// each frame, so updateButtons runs only when a result first appears or the future is
		// replaced.
		if (list != this.levels) {
			this.handleNewLevels(list);
			updateButtons();
		}
		this.m_7333_(matrixStack);
		UIHelper.drawCenteredStringWithBorder(matrixStack, Component.m_237115_("inworldexperience.download.title"), this.f_96543_ / 2, this.f_96544_ / 2 - 100, 16777215, -16777216);
		// Nothing but the loading message is drawn until the level list is complete.
		if (hasLoaded()) {
			if (this.hasInworldLevel()) {
				UIHelper.drawCenteredStringWithBorder(matrixStack, subtitletext, this.f_96543_ / 2, this.f_96544_ / 2 - 70, 0xFFFFFF, -16777216);
				play.m_86412_(matrixStack, mouseX, mouseY, partialTicks);
				back.m_86412_(matrixStack, mouseX, mouseY, partialTicks);
			} else {
				UIHelper.drawCenteredStringWithBorder(matrixStack, Component.m_237115_("inworldexperience.download.download"), this.f_96543_ / 2, this.f_96544_ / 2 - 70, 0xFFFFFF, -16777216);
				start.m_86412_(matrixStack, mouseX, mouseY, partialTicks);
				pause.m_86412_(matrixStack, mouseX, mouseY, partialTicks);
				resume.m_86412_(matrixStack, mouseX, mouseY, partialTicks);
				cancel.m_86412_(matrixStack, mouseX, mouseY, partialTicks);

				// update() clears the field from the download's own thread, so it is read once here.
				Download download = this.download;
				if (download != null) {
					if (download.getStatus() == Download.ERROR) {
						bar.setLabel(download.getErrorMessage());
					} else {
						// A size of -1 is labelled as starting, and the bar keeps its previous
						// progress.
						if (download.getSize() == -1) {
							bar.setLabel("Downloading starting...");
						} else {
							bar.setLabel("Downloading: %d%% - "+download.getProgressSize());
							bar.setProgress(download.getProgress());
						}
					}
				} else if (unzipper != null) {
					if (fullyComplete) {
						bar.setLabel("Download Complete!");
					} else {
						bar.setLabel("Unzipping: %d%%");
						bar.setProgress(unzipper.progress);
					}
				} else {
					bar.setProgress(0.0F);
				}

				bar.render(matrixStack);
			}
		} else {
			UIHelper.drawCenteredStringWithBorder(matrixStack, Component.m_237115_("inworldexperience.download.loading"), this.f_96543_ / 2, this.f_96544_ / 2, 16777215, -16777216);
		}
	}

	@Override
	public void m_7379_() {
		// A pause screen parent is not reopened: closing clears the screen instead.
		this.f_96541_.m_91152_(this.currentScreen instanceof PauseScreen ? null : currentScreen);
	}

	public Download getDownload() {
		return download;
	}

	@Override
	public boolean m_6913_() {
		return false;
	}

	@Override
	public void update(Observable o, Object arg) {
		// The unzipper == null check keeps a second COMPLETE notification from starting another
		// unzip.
		if (download != null && unzipper == null) {
			// download finished, start unzipping
			if (download.getStatus() == Download.COMPLETE) {
				String name = download.currPath();
				download = null;
				// The downloaded file is extracted into the relative saves/ directory, and this
				// screen observes the unzip as well.
				unzipper = new Unzipper(new File(name), new File("saves/"));
				unzipper.addObserver(this);
			}
		}
		if (unzipper != null) {
			if (unzipper.done && !fullyComplete) {
				// Reloads the levels so the unpacked world is found. render picks up the new
				// future on its next poll.
				pendingLevels = this.loadLevels();
				fullyComplete = true;
			}
		}
		// Runs on every notification, from either observable.
		updateButtons();
	}
}
