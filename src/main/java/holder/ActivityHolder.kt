package holder

import android.app.Activity

/**
 * The activity that receives SMS codes.
 */
class ActivityHolder(val activity: Activity)
