/*
 * Handles item selection for the CourseSearchDialog spinners. Mode 0 rebuilds the tee spinner
 * paired with the changed course spinner, using the dialog's courseData, and records the course
 * position. Any other mode records the selected tee position in teeIndexes. For each tee of the
 * chosen course, it adds a title from the tee-name array and a subtitle formatted from
 * msg_tee_info with holes, yardage and pars.
 */
package app.search;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import collection.CollectionUtils;

import com.fenvelor.golttonaF.R;
import com.google.android.gms.internal.ads.bh;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    // 0: a course spinner was changed, otherwise a tee spinner
    public final int mode;
    /**
     * The listener reads and writes the dialog's spinner lists, index arrays and courseData
     * directly.
     */
    public final CourseSearchDialog dialog;

    public SpinnerSelectListener(CourseSearchDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    private final void resetSelection(AdapterView<?> parent) {
    }

    private final void clearSelection(AdapterView<?> parent) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        CourseSearchDialog dialog = this.dialog;
        switch (this.mode) {
            case 0: {
                Integer[] teeIndexes = dialog.teeIndexes;
                // The position of parent in courseSpinners selects both the paired tee spinner and
                // the slot to update in courseIndexes and teeIndexes.
                int index = CollectionUtils.indexOf(parent, dialog.courseSpinners);
                Spinner spinner = (Spinner) dialog.teeSpinners.get(index);
                TwoLineAdapter twoAdapter = new TwoLineAdapter();
                twoAdapter.activity = Objects.requireNonNull(dialog.h());
                ArrayList titles = twoAdapter.titles = new ArrayList<>();
                ArrayList subtitles = twoAdapter.subtitles = new ArrayList<>();
                bh courseData = dialog.courseData;
                // With no course data, or none restored, the tee spinner gets a single blank row,
                // and the course index is not recorded.
                if (courseData == null || courseData.f_2 == null) {
                    titles.add(" ");
                    subtitles.add(" ");
                    spinner.setAdapter(twoAdapter);
                } else {
                    // The tee-name row for the selected course sets how many rows the tee spinner
                    // gets.
                    int teeCount = ((String[][]) courseData.f_2)[position].length;
                    for (int tee = 0; tee < teeCount; tee++) {
                        String teeName = ((String[][]) dialog.courseData.f_2)[position][tee];
                        String pars = "";
                        Locale locale = Locale.getDefault();
                        String format = dialog.n(R.string.msg_tee_info);
                        String holes = "";
                        // When an entry is missing, holes and pars stay "", and yards falls back
                        // to "0". An empty yards string also becomes "0", so it is parsed as the
                        // number 0.
                        try {
                            holes = ((String[][]) dialog.courseData.g)[position][tee];
                        } catch (IndexOutOfBoundsException e) {
                            // missing values keep their defaults
                        }
                        String yards = "0";
                        try {
                            String value = ((String[][]) dialog.courseData.h)[position][tee];
                            if (value.length() != 0) {
                                yards = value;
                            }
                        } catch (IndexOutOfBoundsException e) {
                        }
                        Integer yardage = Integer.parseInt(yards);
                        try {
                            pars = ((String[][]) dialog.courseData.i)[position][tee];
                        } catch (IndexOutOfBoundsException e) {
                        }
                        // The arguments are passed in the order holes, yardage, pars, and
                        // msg_tee_info must use the same order.
                        String info = String.format(locale, format, Arrays.copyOf(new Object[]{holes, yardage, pars}, 3));
                        twoAdapter.titles.add(teeName);
                        twoAdapter.subtitles.add(info);
                    }
                    spinner.setAdapter(twoAdapter);
                    Object tag = spinner.getTag();
                    // Only a restore in the dialog sets this tag. The saved tee index is then
                    // clamped to the last row; for example, with 3 tees and a saved index of 5,
                    // row 2 is selected.
                    if (tag != null && (Boolean) tag) {
                        int count = spinner.getAdapter().getCount();
                        spinner.setSelection(count == 0 ? -1
                                : (teeIndexes[index].intValue() >= count ? count - 1 : teeIndexes[index].intValue()));
                    }
                    // Clearing the tag means later course changes leave the tee selection to the
                    // spinner.
                    spinner.setTag(null);
                    dialog.courseIndexes[index] = position;
                }
                return;
            }
            default:
                // The position is stored at the tee spinner's place in teeSpinners, so D saves it
                // with the matching course index.
                if (parent != null) {
                    dialog.teeIndexes[CollectionUtils.indexOf(parent, dialog.teeSpinners)] = position;
                }
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        switch (this.mode) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
        }
    }
}
