/*
 * Callbacks for choosing a saved card or deleting it at a position.
 */
package listeners;

import datamodels.CardDataModel;

public interface CvvListener {
    void selectCard(CardDataModel card, int position);

    void deleteCard(CardDataModel card, int position);
}
