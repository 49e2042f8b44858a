/*
 * Builds a wait dialog from the dialog_wait layout that ignores back and search keys, and lets
 * callers update it. R creates the AlertDialog, keeps its view in myView and applies the current
 * fields. setProgress clamps a value between minProgress and maxProgress, then pushes it, the
 * status text and the same fields into the view. progressMode picks between the prgLarge bar (0)
 * and the prgWait bar (1), and updateMessage hides txtMessage when message is empty. Every view
 * update goes through myView, so calls made before R only change fields.
 */
package settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.m_2;

import com.fenvelor.golttonaF.R;

import app.shot.ClickHandler;
import app.work.core.ViewInflater;
import checks.Checks;
import result.ResultContract;

import java.util.Arrays;
import java.util.Locale;

public final class WaitDialog extends m_2 {

	public ResultContract listener;
	/**
	 * 0 shows prgLarge and hides prgWait, 1 does the reverse; other values leave both bars as they
	 * are.
	 */
	public int progressMode = 0;
	public View myView;
	public String message = "";
	public String cancelText = "";
	public int progress;
	public int maxProgress;
	public int minProgress;
	/**
	 * Passed straight to setVisibility on btnCan, so it takes View visibility constants: 0
	 * visible, 8 gone.
	 */
	public int cancelVisibility;

	public WaitDialog() {
	}

	@Override
	public final Dialog R(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(K());
		LayoutInflater inflater = K().getLayoutInflater();
		CharSequence buttonText = null;
		View view = inflater.inflate(R.layout.dialog_wait, null);
		((ProgressBar) view.findViewById(R.id.prgWait)).setVisibility(8);
		((ProgressBar) view.findViewById(R.id.prgLarge)).setVisibility(0);
		((TextView) view.findViewById(R.id.txtStatus)).setVisibility(8);
		((TextView) view.findViewById(R.id.txtMessage)).setText(this.message);
		// ClickHandler receives this dialog and code 23 for the cancel button.
		view.findViewById(R.id.btnCan).setOnClickListener(new ClickHandler(this, 23));
		myView = view;

		// Default cancel text comes from the layout
		if (this.cancelText.length() == 0) {
			View root = this.myView;
			if (root != null) {
				TextView cancel = (Button) root.findViewById(R.id.btnCan);
				if (cancel != null) {
					buttonText = cancel.getText();
				}
			}

			this.cancelText = String.valueOf(buttonText);
		}

		this.u0 = false;
		Dialog current = this.z0;
		if (current != null) {
			current.setCancelable(false);
		}

		// The field-driven updates below run after setView on the same myView, so they appear in
		// the created dialog.
		builder.setView(myView);
		updateProgressVisibility();
		updateMessage();
		View root = myView;
		if (root != null) {
			TextView cancel = (TextView) root.findViewById(R.id.btnCan);
			if (cancel != null) {
				cancel.setVisibility(this.cancelVisibility);
			}
		}

		root = myView;
		if (root != null) {
			TextView cancel = (TextView) root.findViewById(R.id.btnCan);
			if (cancel != null) {
				cancel.setText(this.cancelText);
			}
		}

		Dialog dialog = builder.create();
		dialog.setOnKeyListener(new BackKeyListener());
		return dialog;
	}

	public final void setMaxProgress(int value) {
		// Negative values become 0, and minProgress is lowered to value when it exceeds it. The
		// view is untouched until the next setProgress.
		this.maxProgress = value < 0 ? 0 : value;
		if (this.minProgress > value) {
			this.minProgress = value;
		}

	}

	public final void setProgress(int value) {
		// Clamps into the min to max range; for example, with min 0 and max 50, a value of 80
		// stores 50.
		if (value < this.minProgress) {
			this.progress = this.minProgress;
		} else if (value > this.maxProgress) {
			this.progress = this.maxProgress;
		} else {
			this.progress = value;
		}

		View root = this.myView;
		if (root != null) {
			TextView status = (TextView) root.findViewById(R.id.txtStatus);
			if (status != null) {
				// "%,3d" pads to width 3 and adds grouping, so 1500 reads "1,500" and 7 reads "
				// 7" in an English locale.
				String maxPercent = String.format(Locale.getDefault(), "%,3d",
						Arrays.copyOf(new Object[]{this.maxProgress}, 1));
				String curPercent = String.format(Locale.getDefault(), "%,3d",
						Arrays.copyOf(new Object[]{value}, 1));
				String percent = "";
				// A value of 0 leaves the status empty; otherwise it reads like "  5 / 100".
				if (value != 0) {
					percent = ViewInflater.concat(curPercent, " / ", maxPercent);
				}

				status.setText(percent);
				if (status.getVisibility() != 0) {
					status.setVisibility(0);
				}
			}
		}

		root = this.myView;
		if (root != null) {
			ProgressBar prgWait = (ProgressBar) root.findViewById(R.id.prgWait);
			if (prgWait != null) {
				prgWait.setMax(this.maxProgress);
				prgWait.setMin(this.minProgress);
				prgWait.setProgress(this.progress);
			}
		}

		// Re-applies mode, message and cancel button state on each progress update, so field
		// changes made since R appear.
		this.updateProgressVisibility();
		this.updateMessage();
		root = this.myView;
		if (root != null) {
			TextView cancel = (TextView) root.findViewById(R.id.btnCan);
			if (cancel != null) {
				cancel.setVisibility(this.cancelVisibility);
			}
		}

		root = this.myView;
		if (root != null) {
			TextView cancel = (TextView) root.findViewById(R.id.btnCan);
			if (cancel != null) {
				cancel.setText(this.cancelText);
			}
		}

	}

	public final void updateMessage() {
		View root = this.myView;
		if (root != null) {
			TextView message = (TextView) root.findViewById(R.id.txtMessage);
			if (message != null) {
				// Calls setText only when Checks.areEqual reports the stored and shown texts
				// differ.
				if (!Checks.areEqual(this.message, message.getText())) {
					message.setText(this.message);
				}

				if (this.message.length() == 0) {
					if (message.getVisibility() != 8) {
						message.setVisibility(8);
					}

				} else if (message.getVisibility() != 0) {
					message.setVisibility(0);
				}
			}
		}
	}

	public final void updateProgressVisibility() {
		View root;
		if (this.progressMode == 0) {
			root = this.myView;
			if (root != null) {
				ProgressBar bar = (ProgressBar) root.findViewById(R.id.prgWait);
				if (bar.getVisibility() != 8) {
					bar.setVisibility(8);
				}

				bar = (ProgressBar) root.findViewById(R.id.prgLarge);
				if (bar.getVisibility() != 0) {
					bar.setVisibility(0);
				}
			}
		} else if (this.progressMode == 1) {
			root = this.myView;
			if (root != null) {
				ProgressBar bar = (ProgressBar) root.findViewById(R.id.prgWait);
				if (bar.getVisibility() != 0) {
					bar.setVisibility(0);
				}

				bar = (ProgressBar) root.findViewById(R.id.prgLarge);
				if (bar.getVisibility() != 8) {
					bar.setVisibility(8);
				}
			}
		}

	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}
}
