/*
 * Declares member injection for an OtpBottomSheet within the fragment component.
 */
package com.ixvenex.poker.bottomsheet;

public interface HiltBottomSheetComponent {
	void inject(OtpBottomSheet otpBottomSheet);
}
