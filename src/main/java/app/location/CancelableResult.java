package app.location;

public final class CancelableResult extends x5.f_2 {
    public final int $id;

    public CancelableResult(int i) {
        this.$id = i;
    }

    @Override
    public final x5.f_2 D(R5.f_2 extraParams) {
        // D ignores extraParams and returns this same instance for every id.
        switch (this.$id) {
        }
        return this;
    }
}
