/*
 * Stand-in for the FCKeditor ZK component: fckez is served only for ZK 2 and 3, none for ZK 5.
 * A plain multi-line text box that holds and shows the editor's value.
 */
package org.zkforge.fckez;

import org.zkoss.zul.Textbox;

public class FCKeditor extends Textbox {

	public FCKeditor() {
		setMultiline(true);
	}
}
