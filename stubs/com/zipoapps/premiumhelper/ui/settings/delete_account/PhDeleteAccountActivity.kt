// Stand-in for PremiumHelper's delete-account screen (PremiumHelper SDK, not served): an empty activity.
package com.zipoapps.premiumhelper.ui.settings.delete_account

import androidx.appcompat.app.AppCompatActivity

class PhDeleteAccountActivity : AppCompatActivity()
