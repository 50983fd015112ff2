// Replacement for navigation-fragment-ktx (not served): the one extension the fragments call.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * The NavController of the NavHostFragment that holds this fragment.
 */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
