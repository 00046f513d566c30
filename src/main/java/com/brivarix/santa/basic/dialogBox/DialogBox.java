/*
 * Subclasses pass a panel image and supply yes; the constructor lays out the panel with yes and no
 * Buttons and leaves the group invisible at alpha 0, so showing it needs both visible set and
 * alpha raised. no fades alpha to 0 over half a second and only then hides the group, so during
 * the fade it can still be hit.
 */
package com.brivarix.santa.basic.dialogBox;

import com.brivarix.santa.basic.Button;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A question with yes and no, hidden at first; no fades it out.
 */
public abstract class DialogBox extends Group {

    protected DialogBox(String panel) {
        Image back = new Image(Button.load(panel));
        back.setPosition(200, 120);
        addActor(back);
        Button yes = new Button(Button.load("data/dialog/yes1.png"), Button.load("data/dialog/yes2.png")) {
            @Override
            protected void toDo() {
                super.toDo();
                yes();
            }
        };
        yes.setButtonArea(240, 140, 130, 60);
        addActor(yes);
        Button no = new Button(Button.load("data/dialog/no1.png"), Button.load("data/dialog/no2.png")) {
            @Override
            protected void toDo() {
                super.toDo();
                // DialogBox.this names the dialog; a plain addAction here would act on the no
                // Button itself.
                DialogBox.this.addAction(Actions.sequence(Actions.alpha(0f, 0.5f), Actions.visible(false)));
            }
        };
        no.setButtonArea(430, 140, 130, 60);
        addActor(no);
        setVisible(false);
        // Starting at alpha 0 lets a fade-in start from fully transparent.
        getColor().a = 0;
    }

    protected abstract void yes();
}
