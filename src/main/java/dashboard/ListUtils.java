package dashboard;

import java.util.ArrayList;

/**
 * Simples utilitário para manipulação de listas.
 */
public final class ListUtils {

    /**
     * Cria e retorna uma cópia da lista fornecida.
     * O tipo genérico T é preservado, então funciona para ArrayList<EntityMatchModel>,
     * ArrayList<SurveyModel> ou qualquer outra.
     * Usa ArrayList.addAll() diretamente
     * @param src origem
     * @return nova ArrayList contendo os mesmos itens (mesmas referências de objetos)
     */
    public static <T> ArrayList<T> copyList(ArrayList<T> src) {
        // A null src makes addAll throw NullPointerException. Adding to or removing from the copy
        // leaves src unchanged.
        ArrayList<T> dst = new ArrayList<>();
        dst.addAll(src);
        return dst;
    }
}
