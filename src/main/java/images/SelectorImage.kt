package images

import com.badlogic.gdx.graphics.g2d.TextureRegion

/** The icon that DeveloperScreen's carousel shows. */
class SelectorImage(x: Float, y: Float, region: TextureRegion) : TextureImage(x, y, region)
