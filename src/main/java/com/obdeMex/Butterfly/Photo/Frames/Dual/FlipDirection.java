/*
 * The two mirror axes that are passed to flipBitmap.
 */
package com.obdeMex.Butterfly.Photo.Frames.Dual;

/** Aaadis mirrors left to right, Ubhais top to bottom. */
public enum FlipDirection
{
	Aaadis, Ubhais
}
