package com.obdeMex.Butterfly.Photo.Frames.Dual;

/** The type of an editor field that nothing reads. */
class StickerHelper
{
}
