/*
 * Box2D contact callbacks that print a line to standard output when a contact begins and ignore
 * every other event.
 */
package com.DraveVex;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

public class MyContactListener implements ContactListener {

	@Override
	public void beginContact(Contact contact)
	{
		// Runs for each new contact, so a line is printed every time fixtures start touching.
		System.out.println("contact..contact..");
	}

	@Override
	public void endContact(Contact contact)
	{
		
	}

	public void preSolve(Contact contact, Manifold oldManifold) {}

	public void postSolve(Contact contact, ContactImpulse impulse) {}

}
