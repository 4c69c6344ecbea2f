package images

import game.GameSession

/** A region of atlasUI() by name. */
class IconImage(x: Float, y: Float, regionName: String) : TextureImage(x, y, GameSession.atlasUI().findRegion(regionName))
