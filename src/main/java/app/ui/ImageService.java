/*
 * Lazy singleton; the volatile field and the second null check inside the lock keep concurrent
 * first calls to one instance.
 */
package app.ui;

public class ImageService
{
    public static volatile ImageService instance;
    public ImageLoader dataStore;

    public static ImageService getInstance()
    {
        if (instance == null)
            synchronized (ImageService.class)
            {
                if (instance == null)
                    instance = new ImageService();
            }

        return instance;
    }
}
