package com.drarirel.beloteonline.activity;

import android.view.View;

/**
 * Re-applies immersive full-screen flags whenever the status bar becomes visible again.
 */
public final class SystemUiHideListener implements View.OnSystemUiVisibilityChangeListener {
    /**
     * Selects a switch case, but cases 0 through 27 and the default all run the same check, so the
     * value does not change behavior.
     */
    public final int kind;
    /**
     * The view whose system UI visibility is rewritten; it is also expected to be the view this
     * listener is registered on.
     */
    public final View view;

    public SystemUiHideListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Each branch tests bit 4 of the reported visibility and, when it is clear, writes the
        // fixed value 5894 back to the view.
        switch (this.kind) {
            case 0: {
                // When bit 4 is already set nothing is written, so the listener does not rewrite
                // flags that are still in place.
                if ((visibility & 4) == 0) {
                    // Setting visibility can itself trigger this callback again; the bit 4 check
                    // stops that repeating once the flags are reapplied.
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 1: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 2: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 3: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 4: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 5: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 6: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 7: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 8: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 9: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            // Identical to case 0; the only difference between branches is the kind value that
            // selects them.
            case 10: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 11: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 12: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 13: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 14: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 15: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 16: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 17: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 18: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 19: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 20: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            // Identical to case 0: clear bit 4 leads to reapplying 5894.
            case 21: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 22: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 23: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 24: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 25: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 26: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            case 27: {
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

                break;
            }

            default: {
                // Any kind outside 0–27 behaves exactly like the numbered cases, so new kinds need
                // no new branch.
                if ((visibility & 4) == 0) {
                    this.view.setSystemUiVisibility(5894);
                }

            }
        }
    }
}
